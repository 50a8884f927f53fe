/*
 * Concrete callbacks base; subclasses override onStatus, as ClearAccountCallback does.
 */
package commonservice;

public class CommonCallbacks extends CommonCallbacksStub {
}
