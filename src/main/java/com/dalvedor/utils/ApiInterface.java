/*
 * Declares the app's server endpoints as a Retrofit service, where each method describes one POST
 * request and returns an unexecuted Call that the caller must execute or enqueue. Nearly every
 * path starts with a {version} segment filled from the first argument, and the relative path is
 * resolved against the base URL of the Retrofit instance that builds the implementation. Calls
 * tied to a signed-in user carry that user's id in the User-id header rather than in the body.
 * Form-encoded methods send named text fields, while the three multipart methods upload a file
 * beside named text parts. Responses are turned into the model types by the converter registered
 * on that Retrofit instance.
 */
package com.dalvedor.utils;

import com.dalvedor.model.AppUpdateModel;
import com.dalvedor.model.BannerModel;
import com.dalvedor.model.CompletedContestModel;
import com.dalvedor.model.ContestCategoryModel;
import com.dalvedor.model.ContestDetailModel;
import com.dalvedor.model.ContestListModel;
import com.dalvedor.model.CouponModel;
import com.dalvedor.model.DownloadTeamModel;
import com.dalvedor.model.FriendsListModel;
import com.dalvedor.model.GatewayModel;
import com.dalvedor.model.JoinLeagueModel;
import com.dalvedor.model.LoginModel;
import com.dalvedor.model.MatchInfoModel;
import com.dalvedor.model.MatchListModel;
import com.dalvedor.model.MyTeamModel;
import com.dalvedor.model.NotificationModel;
import com.dalvedor.model.PaymentRequestModel;
import com.dalvedor.model.PlayHistoryModel;
import com.dalvedor.model.PlayerInfoModel;
import com.dalvedor.model.PlayerListModel;
import com.dalvedor.model.PlayerPointsDetailModel;
import com.dalvedor.model.RecentWinningModel;
import com.dalvedor.model.RewardModel;
import com.dalvedor.model.ScoreboardModel;
import com.dalvedor.model.StateListModel;
import com.dalvedor.model.StatusModel;
import com.dalvedor.model.TransactionHistoryModel;
import com.dalvedor.model.UserModel;
import com.dalvedor.model.VerificationModel;
import com.dalvedor.model.WalletDeductionModel;
import com.dalvedor.model.WalletDetailModel;
import com.dalvedor.model.WinnerPlansModel;
import com.dalvedor.model.WinningBreakupModel;
import com.dalvedor.model.WithdrawalModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiInterface {

    /**
     * The account is identified only through the User-id header, and both passwords travel as
     * plain form fields. The outcome is read from the returned StatusModel.
     */
    @FormUrlEncoded
    @POST("{version}/api/change_password")
    Call<StatusModel> changePassword(@Path("version") String version, @Header("User-id") String UserId,
                                     @Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    /**
     * The amount travels as a String, so its formatting (for example "100" versus "100.00")
     * reaches the server exactly as the caller wrote it. A null couponCode is dropped from the
     * form, leaving only amount and gateway_type.
     */
    @FormUrlEncoded
    @POST("{version}/api/create_payment_request")
    Call<PaymentRequestModel> createPaymentRequest(@Path("version") String version,
                                                   @Header("User-id") String UserId,
                                                   @Field("amount") String amount,
                                                   @Field("coupon_code") String couponCode,
                                                   @Field("gateway_type") String gateway_type);

    /**
     * String arguments go out as given. The three Double deductions are written with
     * Double.toString, so 12.5 becomes "12.5" and 10 becomes "10.0". The Integer flags are sent as
     * decimal text, so 1 becomes "1", and any null argument is left out of the body.
     */
    @FormUrlEncoded
    @POST("{version}/api/create_private_contest")
    Call<StatusModel> createPrivateContest(@Path("version") String version,
                                           @Header("User-id") String UserId,
                                           @Field("game_id") String gameId,
                                           @Field("team_id") String teamId,
                                           @Field("match_id") String matchId,
                                           @Field("title") String title,
                                           @Field("winning_amount") String winningAmount,
                                           @Field("entry_fee") String entryFee,
                                           @Field("total_members_required") String totalMembers,
                                           @Field("no_of_winners") String noOfWinners,
                                           @Field("is_league_multiple") String isMulti,
                                           @Field("unutilized_deduct") Double unutilizedDeduct,
                                           @Field("winning_deduct") Double winningDeduct,
                                           @Field("bonus_deduct") Double bonusDeduct,
                                           @Field("is_safe_play") Integer isSafePlay,
                                           @Field("is_cash_back_applicable") Integer cashBackApplicable);

    /**
     * The code goes out under team_invite_code although the Java parameter is named leagueCode.
     * The reply is a MyTeamModel, not a StatusModel.
     */
    @FormUrlEncoded
    @POST("{version}/api/create_user_team_by_invite_code")
    Call<MyTeamModel> createUserTeamByInviteCode(@Path("version") String version, @Header("User-id") String UserId,
                                                 @Field("game_id") String gameId,
                                                 @Field("team_invite_code") String leagueCode,
                                                 @Field("is_safe_play") Integer isSafePlay);

    /**
     * No User-id header, since no user is known before login. Besides the credentials it sends the
     * same device metadata block as phoneLogin and socialLogin: push id, device type, name, OS
     * version, device id and app version.
     */
    @FormUrlEncoded
    @POST("{version}/api/email_login")
    Call<LoginModel> emailLogin(@Path("version") String version,
                                @Field("email") String email,
                                @Field("password") String password,
                                @Field("fcm_id") String fcmId,
                                @Field("device_type") String deviceType,
                                @Field("phone_name") String phoneName,
                                @Field("os_version") String osVersion,
                                @Field("device_id") String deviceId,
                                @Field("app_version") String appVersion);

    /**
     * Not form-encoded and has no parameters besides the version, so the POST carries no form
     * fields and no user header.
     */
    @POST("{version}/api/get_active_gateways")
    Call<GatewayModel> getActiveGateways(@Path("version") String version);

    /**
     * The only path without a {version} segment, so it resolves straight under the base URL
     * whatever version string other calls use. A null UserId leaves the header off rather than
     * failing the request.
     */
    @FormUrlEncoded
    @POST("api/get_app_version")
    Call<AppUpdateModel> getAppVersion(@Header("User-id") String UserId,
                                       @Field("device_type") String deviceType,
                                       @Field("app_version") String appVersion,
                                       @Field("fcm_id") String fcmId,
                                       @Field("phone_name") String deviceName,
                                       @Field("os_version") String osVersion,
                                       @Field("device_id") String deviceId);

    /**
     * The request names no user and no game. Only the version can change what it asks for.
     */
    @POST("{version}/api/get_available_offers")
    Call<CouponModel> getAvailableOffers(@Path("version") String version);

    /**
     * Filters by game_id and the is_safe_play flag. The flag is an Integer rendered as text, and
     * it is left out when null.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_banners")
    Call<BannerModel> getBanners(@Path("version") String version,
                                 @Field("game_id") String gameId,
                                 @Field("is_safe_play") Integer isSafePlay);

    /**
     * Keyed only by match_id with no user header. The result reuses PlayerListModel, the same type
     * that getPlayerList, getTeamInfo and getEditPlayerList return.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_best_team")
    Call<PlayerListModel> getBestTeam(@Path("version") String version, @Field("match_id") String matchId);

    /**
     * No form fields. The address comes back inside a generic StatusModel, so callers read it from
     * that model's fields.
     */
    @POST("{version}/api/get_client_ip")
    Call<StatusModel> getClientIp(@Path("version") String version);

    /**
     * Returns contests grouped by category. The User-id header sits between form fields in the
     * signature, but Retrofit ignores parameter order, so position has no effect on the request.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_match_leagues")
    Call<ContestCategoryModel> getContestList(@Path("version") String version,
                                              @Field("match_id") String matchId,
                                              @Header("User-id") String UserId,
                                              @Field("is_safe_play") Integer isSafePlay);


    /**
     * Narrows getContestList to one category through category_id. All other parameters are sent
     * the same way as in that call, and the reply is a flat ContestListModel.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_match_leagues_by_category")
    Call<ContestListModel> getContestListByCategory(@Path("version") String version,
                                                    @Field("match_id") String matchId,
                                                    @Field("category_id") String category,
                                                    @Header("User-id") String UserId,
                                                    @Field("is_safe_play") Integer isSafePlay);


    /**
     * Only league_id is sent and no user header, so nothing in the request differs between users
     * asking about the same league.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_winning_breakup")
    Call<WinningBreakupModel> getContestWinningBreakup(@Path("version") String version, @Field("league_id") String leagueId);

    /**
     * Server time arrives in a StatusModel. Any comparison with the device clock happens in the
     * caller.
     */
    @POST("{version}/api/get_server_time")
    Call<StatusModel> getCurrentTime(@Path("version") String version);

    /**
     * Unlike getPlayerList, which sends only match_id, this also sends team_id and the
     * is_safe_play flag for the same match.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_edit_team_players")
    Call<PlayerListModel> getEditPlayerList(@Path("version") String version,
                                            @Field("team_id") String teamId,
                                            @Field("match_id") String matchId,
                                            @Field("is_safe_play") Integer isSafePlay);

    /**
     * Identified by header alone and carries no form fields.
     */
    @POST("{version}/api/get_invited_friends")
    Call<FriendsListModel> getInvitedFriends(@Path("version") String version, @Header("User-id") String UserId);

    /**
     * The endpoint is get_locked_match_leagues and the reply is a CompletedContestModel, whatever
     * the method name suggests.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_locked_match_leagues")
    Call<CompletedContestModel> getJoinLeagueMatch(@Path("version") String version, @Header("User-id") String UserId,
                                                   @Field("match_id") String matchId,
                                                   @Field("is_safe_play") Integer isSafePlay);

    /**
     * Returns the same ContestListModel shape as getContestListByCategory, keyed by the header
     * user and match_id.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_joined_league_list")
    Call<ContestListModel> getJoinedContest(@Path("version") String version,
                                            @Header("User-id") String UserId,
                                            @Field("match_id") String matchId,
                                            @Field("is_safe_play") Integer isSafePlay);

    /**
     * Both match_id and league_id are sent. With a null leagueId, Retrofit omits that field
     * entirely instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_joined_team_list")
    Call<MyTeamModel> getJoinedTeams(@Path("version") String version,
                                     @Field("match_id") String matchId,
                                     @Header("User-id") String UserId,
                                     @Field("league_id") String leagueId,
                                     @Field("is_safe_play") Integer isSafePlay);

    /**
     * pageNo is a primitive int, so the page field is always present and cannot be left out like
     * the boxed flag. For example, 0 goes out as page=0 and 2 as page=2.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_league_detail")
    Call<ContestDetailModel> getLeagueDetail(@Path("version") String version, @Header("User-id") String UserId,
                                             @Field("league_id") String leagueId, @Field("is_safe_play") Integer isSafePlay, @Field("page") int pageNo);

    /**
     * Looks a contest up from its invite code without a user header. The reply is the same
     * ContestDetailModel as getLeagueDetail.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_league_by_invite_code")
    Call<ContestDetailModel> getLeagueInfoByCode(@Path("version") String version, @Field("invite_code") String inviteCode);

    /**
     * Needs game, match and the safe-play flag together. There is no user header.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_match_info")
    Call<MatchInfoModel> getMatchInfo(@Path("version") String version, @Field("game_id") String gameId, @Field("match_id") String matchId, @Field("is_safe_play") Integer isSafePlay);

    /**
     * The match list for a game is requested without a user header. getMyMatchList below differs
     * by path and by adding User-id.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_match_list")
    Call<MatchListModel> getMatchList(@Path("version") String version, @Field("game_id") String gameId, @Field("is_safe_play") Integer isSafePlay);

    /**
     * Same fields as getMatchList, plus the User-id header, posted to get_match_list_by_user_id.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_match_list_by_user_id")
    Call<MatchListModel> getMyMatchList(@Path("version") String version, @Field("game_id") String gameId,
                                        @Header("User-id") String UserId,
                                        @Field("is_safe_play") Integer isSafePlay);

    /**
     * Combines a game_id field with the user header. The parameter is named User_Id here but maps
     * to the same User-id header as elsewhere.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_notifications")
    Call<NotificationModel> getNotifications(@Path("version") String version, @Field("game_id") String gameId, @Header("User-id") String User_Id);

    /**
     * Header-only request with no form fields.
     */
    @POST("{version}/api/get_play_history")
    Call<PlayHistoryModel> getPlayHistory(@Path("version") String version, @Header("User-id") String User_Id);

    /**
     * Only match_id is sent, with no safe-play flag and no user header.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_player_list_by_match_id")
    Call<PlayerListModel> getPlayerList(@Path("version") String version, @Field("match_id") String matchId);

    /**
     * All three ids (game, player and match) are sent together with the user header. Leaving any
     * one null drops that field from the form.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_player_points_breakup")
    Call<PlayerPointsDetailModel> getPlayerPointsDetail(@Path("version") String version,
                                                        @Header("User-id") String UserId,
                                                        @Field("game_id") String gameId,
                                                        @Field("player_id") String playerId,
                                                        @Field("match_id") String matchId);

    /**
     * Posts to get_player_points but returns a PlayerListModel, keyed by game, match and the
     * header user.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_player_points")
    Call<PlayerListModel> getPlayersOfMatch(@Path("version") String version, @Field("game_id") String gameId,
                                            @Header("User-id") String UserId,
                                            @Field("match_id") String matchId);

    /**
     * Header-only request with no form fields.
     */
    @POST("{version}/api/get_recent_winning")
    Call<RecentWinningModel> getRecentWinning(@Path("version") String version,
                                              @Header("User-id") String UserId);

    /**
     * Keyed only by match_id.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_scoreboard")
    Call<ScoreboardModel> getScoreboard(@Path("version") String version, @Field("match_id") String matchId);

    /**
     * Takes nothing but the version.
     */
    @POST("{version}/api/get_state_list")
    Call<StateListModel> getStateList(@Path("version") String version);

    /**
     * The team is fetched by team_id for a given match_id, with no user header.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_team_info")
    Call<PlayerListModel> getTeamInfo(@Path("version") String version, @Field("team_id") String teamId,
                                      @Field("match_id") String matchId);

    /**
     * Posts to get_user_team_by_match_id and returns the header user's teams for a match as a
     * MyTeamModel.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_user_team_by_match_id")
    Call<MyTeamModel> getTeamList(@Path("version") String version,
                                  @Header("User-id") String UserId,
                                  @Field("match_id") String matchId,
                                  @Field("is_safe_play") Integer isSafePlay);

    /**
     * The completed-match variant sends game_id in addition to team and match. The live variant
     * below does not send game_id.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_team_players_completed")
    Call<PlayerListModel> getTeamPlayersForMatchCompleted(@Path("version") String version,
                                                          @Field("game_id") String gameId,
                                                          @Field("team_id") String teamId,
                                                          @Field("match_id") String matchId);

    /**
     * Same as the completed variant but without game_id. Both return PlayerListModel.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_team_players_live")
    Call<PlayerListModel> getTeamPlayersForMatchLive(@Path("version") String version,
                                                     @Field("team_id") String teamId,
                                                     @Field("match_id") String matchId);

    /**
     * Header-only request. The parameter name User_Id still maps to the User-id header.
     */
    @POST("{version}/api/get_transaction_history")
    Call<TransactionHistoryModel> getTransactionHistory(@Path("version") String version, @Header("User-id") String User_Id);

    /**
     * Match and league ids go out without a user header. The reply is a DownloadTeamModel, which
     * the method name says carries a download URL.
     */
    @FormUrlEncoded
    @POST("{version}/api/download_teams")
    Call<DownloadTeamModel> getUrlForDownloadTeams(@Path("version") String version,
                                                   @Field("match_id") String matchId,
                                                   @Field("league_id") String leagueId);

    /**
     * Header-only request returning the full UserModel. updateUserDetail and updateProfileImage
     * return the same type.
     */
    @POST("{version}/api/get_user_profile")
    Call<UserModel> getUserDetail(@Path("version") String version, @Header("User-id") String UserId);

    /**
     * Header-only request. updateUserScratchCard later refers to a card through scratch_card_id.
     */
    @POST("{version}/api/get_user_scratch_cards")
    Call<RewardModel> getUserScratchCards(@Path("version") String version, @Header("User-id") String UserId);

    /**
     * The amount is sent as amount_for_coupon, not amount as in createPaymentRequest. The code
     * goes out as coupon_code.
     */
    @FormUrlEncoded
    @POST("{version}/api/validate_coupon_codes")
    Call<StatusModel> getValidateCouponCode(@Path("version") String version,
                                            @Header("User-id") String UserId,
                                            @Field("amount_for_coupon") String amount,
                                            @Field("coupon_code") String promoCode);

    /**
     * Header-only request returning the VerificationModel that verifyPan and verifyBankAccount
     * relate to.
     */
    @POST("{version}/api/get_verification_details")
    Call<VerificationModel> getVerificationDetails(@Path("version") String version, @Header("User-id") String UserId);

    /**
     * The fee goes out as entry_fees, plural, unlike the entry_fee field of createPrivateContest.
     * It is sent together with league_id.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_wallet_deduction")
    Call<WalletDeductionModel> getWalletDeduction(@Path("version") String version,
                                                  @Header("User-id") String UserId,
                                                  @Field("entry_fees") String entryFee,
                                                  @Field("league_id") String leagueId);

    /**
     * Header-only request.
     */
    @POST("{version}/api/get_wallet_detail")
    Call<WalletDetailModel> getWalletDetails(@Path("version") String version, @Header("User-id") String User_Id);

    /**
     * Takes nothing but the version, so the plans are not requested per user.
     */
    @POST("{version}/api/get_private_winner_plans")
    Call<WinnerPlansModel> getWinnerPlans(@Path("version") String version);

    /**
     * Posts to get_withdrawal_detail, despite the method name, and returns a WithdrawalModel.
     */
    @POST("{version}/api/get_withdrawal_detail")
    Call<WithdrawalModel> getWithdrawalHistory(@Path("version") String version, @Header("User-id") String User_Id);


    /**
     * The three deductions are Doubles written with Double.toString, for example 5 becomes "5.0".
     * The two flags are Integers, and any null among them is omitted. The User-id header may
     * appear anywhere in the signature.
     */
    @FormUrlEncoded
    @POST("{version}/api/join_league")
    Call<JoinLeagueModel> joinLeague(@Path("version") String version,
                                     @Field("game_id") String gameId,
                                     @Field("team_id") String teamId,
                                     @Header("User-id") String UserId,
                                     @Field("match_id") String matchId,
                                     @Field("league_id") String leagueId,
                                     @Field("unutilized_deduct") Double unutilizedDeduct,
                                     @Field("winning_deduct") Double winningDeduct,
                                     @Field("bonus_deduct") Double bonusDeduct,
                                     @Field("is_cash_back_applicable") Integer cashBackApplicable,
                                     @Field("is_safe_play") Integer isSafePlay);

    /**
     * Header-only request. It only tells the server; it clears no local state here.
     */
    @POST("{version}/api/logout")
    Call<StatusModel> logout(@Path("version") String version, @Header("User-id") String UserId);


    /**
     * Sends the phone number with an otp and the same device metadata block as emailLogin. The
     * phone goes out under the field phone, the field that requestPhoneLoginOtp also uses.
     */
    @FormUrlEncoded
    @POST("{version}/api/phone_login")
    Call<LoginModel> phoneLogin(@Path("version") String version,
                                @Field("phone") String mobile,
                                @Field("otp") String otp,
                                @Field("fcm_id") String fcmId,
                                @Field("device_type") String deviceType,
                                @Field("phone_name") String phoneName,
                                @Field("os_version") String osVersion,
                                @Field("device_id") String deviceId,
                                @Field("app_version") String appVersion);


    /**
     * Player and match ids only, with no user header.
     */
    @FormUrlEncoded
    @POST("{version}/api/get_player_info")
    Call<PlayerInfoModel> playerDetailInfo(@Path("version") String version,
                                           @Field("player_id") String playerId,
                                           @Field("match_id") String matchId);

    /**
     * Identified by a token rather than a user id. resendSignUpOtp sends the same token field.
     * Unlike the other login calls, this one sends no fcm_id.
     */
    @FormUrlEncoded
    @POST("{version}/api/register_with_otp")
    Call<LoginModel> registerWithOtp(@Path("version") String version,
                                     @Field("token") String token,
                                     @Field("otp") String otp,
                                     @Field("device_type") String deviceType,
                                     @Field("phone_name") String phoneName,
                                     @Field("os_version") String osVersion,
                                     @Field("device_id") String deviceId,
                                     @Field("app_version") String appVersion);

    /**
     * Returns a StatusModel, not a LoginModel. verify_medium is also the field resendSignUpOtp
     * sends. Only fcm_id and device_type are sent from the device metadata block.
     */
    @FormUrlEncoded
    @POST("{version}/api/register")
    Call<StatusModel> registration(@Path("version") String version,
                                   @Field("user_name") String userName,
                                   @Field("phone_number") String phoneNumber,
                                   @Field("email") String email,
                                   @Field("password") String password,
                                   @Field("refer_code") String referal_code,
                                   @Field("is_term") String isTerm,
                                   @Field("fcm_id") String fcmId,
                                   @Field("verify_medium") String verifyMedium,
                                   @Field("device_type") String deviceType);

    /**
     * Sends only the email, with no user header.
     */
    @FormUrlEncoded
    @POST("{version}/api/request_email_verify_otp")
    Call<StatusModel> requestEmailVerifyOtp(@Path("version") String version, @Field("email") String email);

    /**
     * The amount is a String, passed through exactly as given, and the account is named by the
     * header.
     */
    @FormUrlEncoded
    @POST("{version}/api/withdrawal_request")
    Call<StatusModel> requestForWithdrawal(@Path("version") String version,
                                           @Header("User-id") String UserId,
                                           @Field("amount") String amount);

    /**
     * No user header, since it runs before login. The phone goes out as phone, matching
     * phoneLogin.
     */
    @FormUrlEncoded
    @POST("{version}/api/request_phone_login_otp")
    Call<StatusModel> requestPhoneLoginOtp(@Path("version") String version,
                                           @Field("phone") String mobile);


    /**
     * Unlike requestPhoneLoginOtp, this carries the User-id header. The matching verifyPhone does
     * not carry it.
     */
    @FormUrlEncoded
    @POST("{version}/api/request_phone_verify_otp")
    Call<StatusModel> requestPhoneVerifyOtp(@Path("version") String version,
                                            @Header("User-id") String UserId,
                                            @Field("phone") String mobile);

    /**
     * Reuses the signup token and verify_medium so the resend reaches the same pending
     * registration.
     */
    @FormUrlEncoded
    @POST("{version}/api/resend_signup_otp")
    Call<StatusModel> resendSignUpOtp(@Path("version") String version, @Field("token") String token, @Field("verify_medium") String verifyMedium);

    /**
     * Pairs with resetPasswordOtp through the same email field. Unlike most status calls, it
     * returns a LoginModel.
     */
    @FormUrlEncoded
    @POST("{version}/api/reset_password")
    Call<LoginModel> resetPassword(@Path("version") String version,
                                   @Field("password") String password,
                                   @Field("email") String email,
                                   @Field("otp") String otp);

    /**
     * Email only, with no user header.
     */
    @FormUrlEncoded
    @POST("{version}/api/reset_password_otp")
    Call<StatusModel> resetPasswordOtp(@Path("version") String version, @Field("email") String email);


    /**
     * Posts to the same create_user_team endpoint as saveUserTeam. It differs in sending team_id
     * instead of game_id and user_team_name instead of team_name. The five no_role values and
     * team_data are sent as given.
     */
    @FormUrlEncoded
    @POST("{version}/api/create_user_team")
    Call<StatusModel> saveEditTeam(@Path("version") String version,
                                   @Field("team_id") String teamId,
                                   @Field("match_id") String matchId,
                                   @Header("User-id") String UserId,
                                   @Field("user_team_name") String teamName,
                                   @Field("no_role1") String playerId1,
                                   @Field("no_role2") String playerId2,
                                   @Field("no_role3") String playerId3,
                                   @Field("no_role4") String playerId4,
                                   @Field("no_role5") String playerId5,
                                   @Field("captain_image") String captainImage,
                                   @Field("vice_captain_image") String viceCaptainImage,
                                   @Field("captain_name") String captainName,
                                   @Field("vice_captain_name") String viceCaptainName,
                                   @Field("team_data") String team_data,
                                   @Field("is_safe_play") Integer isSafePlay);


    /**
     * Same endpoint as saveEditTeam, but sends game_id and team_name where that call sends team_id
     * and user_team_name. Null captain or vice-captain values are omitted from the form.
     */
    @FormUrlEncoded
    @POST("{version}/api/create_user_team")
    Call<StatusModel> saveUserTeam(@Path("version") String version,
                                   @Field("game_id") String gameId,
                                   @Field("match_id") String matchId,
                                   @Header("User-id") String UserId,
                                   @Field("team_name") String teamName,
                                   @Field("no_role1") String playerId1,
                                   @Field("no_role2") String playerId2,
                                   @Field("no_role3") String playerId3,
                                   @Field("no_role4") String playerId4,
                                   @Field("no_role5") String playerId5,
                                   @Field("captain_image") String captainImage,
                                   @Field("vice_captain_image") String viceCaptainImage,
                                   @Field("captain_name") String captainName,
                                   @Field("vice_captain_name") String viceCaptainName,
                                   @Field("team_data") String team_data,
                                   @Field("is_safe_play") Integer isSafePlay);

    /**
     * Sends the provider's media_type and media_token with profile data, is_term, and the same
     * device metadata block as emailLogin. There is no User-id header.
     */
    @FormUrlEncoded
    @POST("{version}/api/social_login")
    Call<LoginModel> socialLogin(@Path("version") String version,
                                 @Field("user_name") String name,
                                 @Field("email") String email,
                                 @Field("image_url") String profile_pic,
                                 @Field("media_type") String media_type,
                                 @Field("media_token") String token,
                                 @Field("is_term") String isTerm,
                                 @Field("fcm_id") String fcmId,
                                 @Field("device_type") String deviceType,
                                 @Field("phone_name") String phoneName,
                                 @Field("os_version") String osVersion,
                                 @Field("device_id") String deviceId,
                                 @Field("app_version") String appVersion);


    /**
     * Carries both joined_team_id and switch_team_id with game, match, league, the team name and
     * the safe-play flag. Header and flag order in the signature does not affect the request.
     */
    @FormUrlEncoded
    @POST("{version}/api/switch_team")
    Call<StatusModel> switchTeam(@Path("version") String version,
                                 @Header("User-id") String UserId,
                                 @Field("game_id") String gameId,
                                 @Field("is_safe_play") Integer isSafePlay,
                                 @Field("match_id") String matchId,
                                 @Field("league_id") String leagueId,
                                 @Field("joined_team_id") String joinedTeamId,
                                 @Field("switch_team_id") String switchTeamId,
                                 @Field("user_team_name") String userTeamName);


    /**
     * Sends the push id alone under the header user. A null fcmId leaves the form empty.
     */
    @FormUrlEncoded
    @POST("{version}/api/update_fcm_id")
    Call<StatusModel> updateFcmId(@Path("version") String version, @Header("User-id") String UserId, @Field("fcm_id") String fcmId);

    @Multipart
    @POST("{version}/api/update_profile_image")
    Call<UserModel> updateProfileImage(@Path("version") String version,
                                       @Header("User-id") String UserId,
                                       @Part MultipartBody.Part file);

    /**
     * Returns a LoginModel, not a StatusModel, for the header user's new refer_code.
     */
    @FormUrlEncoded
    @POST("{version}/api/update_refer_code")
    Call<LoginModel> updateReferCode(@Path("version") String version,
                                     @Header("User-id") String UserId,
                                     @Field("refer_code") String code);

    /**
     * Ten profile fields are posted together. Any null argument is left out of the form entirely
     * rather than sent as an empty string.
     */
    @FormUrlEncoded
    @POST("{version}/api/update_user_profile")
    Call<UserModel> updateUserDetail(@Path("version") String version,
                                     @Header("User-id") String UserId,
                                     @Field("name") String name,
                                     @Field("email") String email,
                                     @Field("gender") String gender,
                                     @Field("date_of_birth") String dob,
                                     @Field("phone_number") String phoneNumber,
                                     @Field("address") String address,
                                     @Field("city") String city,
                                     @Field("state") String state,
                                     @Field("zipcode") String zipcode,
                                     @Field("country") String country);

    /**
     * Both amount and scratch_card_id are Strings, passed through exactly as given.
     */
    @FormUrlEncoded
    @POST("{version}/api/update_user_scratch_card")
    Call<StatusModel> updateUserScratchCard(@Path("version") String version,
                                            @Header("User-id") String UserId,
                                            @Field("amount") String amount,
                                            @Field("scratch_card_id") String scratchCardId);

    /**
     * Returns the updated UserModel. The name goes out as user_team_name, the same field
     * saveEditTeam and switchTeam use.
     */
    @FormUrlEncoded
    @POST("{version}/api/update_user_team_name")
    Call<UserModel> updateUserTeamName(@Path("version") String version,
                                       @Header("User-id") String UserId,
                                       @Field("user_team_name") String teamName);

    /**
     * The email goes out under email_id, unlike the email field used elsewhere.
     */
    @FormUrlEncoded
    @POST("{version}/api/use_promotional_code")
    Call<StatusModel> usePromotionalCode(@Path("version") String version,
                                         @Header("User-id") String UserId,
                                         @Field("email_id") String emailId,
                                         @Field("phone") String mobileNumber,
                                         @Field("coupon_code") String promoCode);

    /**
     * The rating is a String, so any numeric formatting is the caller's choice.
     */
    @FormUrlEncoded
    @POST("{version}/api/user_feedback")
    Call<StatusModel> userFeedback(@Path("version") String version,
                                   @Header("User-id") String UserId,
                                   @Field("user_email") String email,
                                   @Field("feedback") String feedback,
                                   @Field("rating") String rating);

    /**
     * The unnamed file part must carry its own form-data name. Each RequestBody text part is named
     * by its annotation, with a content type chosen by whoever builds it.
     */
    @Multipart
    @POST("{version}/api/verify_bank_account")
    Call<StatusModel> verifyBankAccount(@Path("version") String version,
                                        @Part MultipartBody.Part file,
                                        @Header("User-id") String UserId,
                                        @Part("account_no") RequestBody accountNo,
                                        @Part("ifsc_code") RequestBody ifscCode,
                                        @Part("bank_name") RequestBody bankName,
                                        @Part("account_holder_name") RequestBody holderName);

    /**
     * Email and otp only, with no user header.
     */
    @FormUrlEncoded
    @POST("{version}/api/verify_email")
    Call<StatusModel> verifyEmail(@Path("version") String version,
                                  @Field("email") String email,
                                  @Field("otp") String otp);

    /**
     * Same multipart layout as verifyBankAccount: one self-named file part plus named RequestBody
     * text parts for name, pan_no, date_of_birth and state.
     */
    @Multipart
    @POST("{version}/api/verify_pan_no")
    Call<StatusModel> verifyPan(@Path("version") String version,
                                @Part MultipartBody.Part file,
                                @Header("User-id") String UserId,
                                @Part("name") RequestBody name,
                                @Part("pan_no") RequestBody panNo,
                                @Part("date_of_birth") RequestBody dob,
                                @Part("state") RequestBody state);

    /**
     * The value passed as scratchCardId is sent under the field coupon_code. The gateway's
     * response is forwarded as a single String field.
     */
    @FormUrlEncoded
    @POST("{version}/api/verify_payment_with_scratch")
    Call<StatusModel> verifyPayment(@Path("version") String version,
                                    @Header("User-id") String UserId,
                                    @Field("gateway_response") String response,
                                    @Field("gateway_type") String gatewayType,
                                    @Field("coupon_code") String scratchCardId);

    /**
     * No User-id header, although requestPhoneVerifyOtp sends one. Only the phone and otp identify
     * the request.
     */
    @FormUrlEncoded
    @POST("{version}/api/verify_phone")
    Call<StatusModel> verifyPhone(@Path("version") String version,
                                  @Field("phone") String mobile,
                                  @Field("otp") String otp);


}
