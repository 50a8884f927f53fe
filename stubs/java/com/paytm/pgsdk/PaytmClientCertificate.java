// Stand-in for Paytm's PaytmClientCertificate (Paytm PG SDK): a client certificate for the payment
// page; the app passes none.
package com.paytm.pgsdk;

public class PaytmClientCertificate {
}
