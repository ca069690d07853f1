/*
 * Checks a username and password against a Donghai single sign-on service over JFixComm in three
 * round trips: get a session id from the credentials, exchange it for a token, then check the
 * token to get a user id. Each step opens its own connection to SSO_URL and closes it in a finally
 * block. The session step reports failures as the strings "-1" to "-4", which validateUserAuth
 * maps to DonghaiErrors. The token steps return null on any failure. Only a non-empty user id from
 * the last step leads to completion.success(), and every path calls the completion exactly once.
 */
package org.fenlario.cas.driver.donghai;

import com.apex.fix.JFixComm;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.cas.driver.CasDriver;
import org.fenlario.core.CoreGlobalProperty;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.header.Component;
import org.fenlario.header.core.Completion;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

public class DonghaiCasDriver implements Component, CasDriver {
    private static final CLogger logger = Utils.getLogger(DonghaiCasDriver.class);

    @Autowired
    protected CloudBus bus;

    /**
     * Fixed driver identifier returned by getType.
     */
    private String type = "donghai";

    /**
     * Nothing to set up or release, since each request opens and closes its own connection.
     */
    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void verification(String name, String pwd, Completion completion) {
        // With unit tests switched on, the SSO service is never contacted and every credential is
        // accepted.
        if (CoreGlobalProperty.UNIT_TEST_ON) {
            completion.success();
            return;
        }
        // No client IP is known here, so null is passed and the terminal IP item is left out of
        // the session request.
        validateUserAuth(name, pwd, null, completion);
    }

    @Override
    public String getType() {
        return type;
    }


    /**
     * 获取sessionid
     */
    private String getSessionIdByUserInfo(String zhh, String mm, String ip, String appId, boolean isEncrypt) {
        // Returns a session id on success, or a marker string otherwise. It returns "-1" for
        // username "admin" before any connection, "-2" when the connection login fails, "-3" when
        // more() is false, and "-4" for reply code -10989. Any other non-positive code, or an
        // exception raised before a value is stored, yields null.
        String ssoUrl = DongHaiCasGlobalProperty.SSO_URL;
        String mmlx = DongHaiCasGlobalProperty.SSO_MMLX;
        String uidtype = DongHaiCasGlobalProperty.SSO_UID_TYPE;
        String appid = null;
        String mmcode = null;

        JFixComm fixComm = new JFixComm();

        String sessionid = null;

        // An explicit appId wins; validateUserAuth passes null, so SSO_APP_ID is used.
        if (StringUtils.isNotEmpty(appId)) {
            appid = appId;
        } else {
            appid = DongHaiCasGlobalProperty.SSO_APP_ID;
        }
        // Passwords not yet encoded go through DongHaiUtils.md5Encode before being sent as the
        // password item; encoded ones are sent as given.
        if (!isEncrypt) {
            mmcode = DongHaiUtils.md5Encode(mm);
        } else {
            mmcode = mm;
        }
        // This runs before the try, so "admin" is refused without connecting. A null zhh would
        // throw here, but validateUserAuth rejects empty usernames first.
        if (zhh.equals("admin")) {
            logger.error("current user is not allowed logon this time");
            return sessionid = "-1";
        }
        try {
            boolean bp = fixComm.login(ssoUrl, zhh, mm);
            if (bp) {
                logger.info("------begin to get sessionId!------");
                fixComm.createHead(602030L);
                fixComm.setItem(2001L, uidtype);// 唯一码类型 1按用户ID查询,2按账号查询,3按手机号查询,4按证件号码查询,5按照互联网邮箱查询
                fixComm.setItem(2007L, zhh);// 唯一码
                fixComm.setItem(2016L, mmlx);// 密码类型
                fixComm.setItem(2030L, appid);// 应用Id
                fixComm.setItem(2015L, mmcode);// 口令或唯一码唯一密钥(用户密码或手机号短信动态口令或证件号对应的密码或)
                if(StringUtils.isNotEmpty(ip)) {
                    fixComm.setItem(2142L, ip);// 终端IP
                }
                // When more() is false, no reply fields are read and "-3" is returned.
                if (fixComm.more()) {
                    long code = fixComm.getLong(507L);
                    logger.info("return code: " + code);
                    // Worked case: code -10989 gives "-4", while code 0 or -5 leaves sessionid
                    // null, which the caller reports as GET_SESSION_ERROR.
                    if (code <= 0) {
                        logger.error("get sessionid failed!");
                        if (code==-10989){
                            sessionid = "-4";
                            logger.error("user password invalidation!");
                        }
                    } else {
                        // This uid is only logged; the user id that decides success comes from
                        // doTokenCheck.
                        String uid = fixComm.getItem(2002L);
                        sessionid = fixComm.getItem(2041L);
                        logger.info("get sessionid success!");
                        logger.info("return uid: " + uid);
                    }
                } else {
                    sessionid = "-3";
                    logger.error("get sessionid error,validate user failed!");
                }
            } else {
                sessionid = "-2";
                logger.error("connection authentication error,please check it!");
            }
        } catch (Exception e) {
            logger.error(String.format("get sessionid exception,please check it!, %s", e.getMessage()));
            return sessionid;
        } finally {
            // Close runs after success, failure and the catch's early return alike.
            if (fixComm != null) {
                fixComm.close();
            }
        }
        return sessionid;
    }

    /**
     * 用户身份校验
     */
    private void validateUserAuth(String username, String password, String ip, Completion completion) {
        // Stops at the first failed step, so no token is requested without a session id and no
        // check is made without a token.
        String token = null;
        String uid = null;
        String sessionId = null;

        // An empty or null username or password fails at once, without contacting the server.
        if (StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(password)) {
            sessionId = getSessionIdByUserInfo(username, password, ip, null, false);

            // Null here means a non-positive code with no marker, or an exception; both fall
            // through to GET_SESSION_ERROR.
            if (StringUtils.isNotEmpty(sessionId)) {
                // "-1" to "-4" are error codes returned by getSessionIdByUserInfo
                if (sessionId.equals("-1")) {
                    completion.fail(Platform.err(DonghaiErrors.NO_PERMISSION_TO_LOGIN, "You don't have permission to log in now"));
                } else if (sessionId.equals("-2")) {
                    completion.fail(Platform.err(DonghaiErrors.USER_AUTHENTICATION_UNKNOWN_EXCEPTION, "User authentication unknown exception"));
                } else if (sessionId.equals("-3")) {
                    completion.fail(Platform.err(DonghaiErrors.USER_DOES_NOT_EXIST, "user does not exist"));
                } else if (sessionId.equals("-4")) {
                    completion.fail(Platform.err(DonghaiErrors.USER_AUTHENTICATION_PASSWORD_ERROR, "User authentication password error"));
                } else {
                    logger.info("get sessionid success");
                    // The token and check steps always use the configured SSO_APP_ID.
                    token = getTokenBySessionId(DongHaiCasGlobalProperty.SSO_APP_ID, sessionId);
                    if (StringUtils.isNotEmpty(token)) {
                        logger.info("get token success");
                        uid = doTokenCheck(DongHaiCasGlobalProperty.SSO_APP_ID, token);

                        // A blank uid counts as failure even though a token was issued.
                        if (StringUtils.isNotEmpty(uid)) {
                            logger.info("get current user employee_id: " + uid + " ," + "authenticate success!");
                            completion.success();
                        } else {
                            logger.error("employee_id is null or not match,user authenticate failed!");
                            completion.fail(Platform.err(DonghaiErrors.USER_AUTHENTICATION_UNKNOWN_EXCEPTION, "User authentication unknown exception"));
                        }
                    } else {
                        logger.error("get token failed,user authenticate  failed!");
                        completion.fail(Platform.err(DonghaiErrors.TOKEN_EXCEPTION, "get token failed,user authenticate  failed!"));
                    }
                }
            } else {
                logger.error("get sessionid failed,user authenticate failed!");
                completion.fail(Platform.err(DonghaiErrors.GET_SESSION_ERROR, "get sessionid failed,user authenticate failed!"));
            }
        } else {
            logger.error("get sessionid failed,username or password is null,please check it!");
            completion.fail(Platform.err(DonghaiErrors.USERNAME_OR_PASSWORD_IS_NULL, "get sessionid failed,username or password is null,please check it!"));
        }
    }

    /**
     * 校验sessionid获取token
     */
    private String getTokenBySessionId(String appid, String sessionId) {
        // Exchanges a session id for a token over a connection logged in with empty credentials.
        // It returns the token only for a positive reply code and null otherwise.
        String fixUrl = DongHaiCasGlobalProperty.SSO_URL;
        JFixComm fixComm = new JFixComm();
        String token = null;
        // With an empty appid nothing is sent, and the caller reports TOKEN_EXCEPTION.
        if (!StringUtils.isNotEmpty(appid)) {
            return null;
        } else {
            try {
                boolean bp = fixComm.login(fixUrl, "", "");
                if (bp) {
                    logger.info("------ begin to get token! ------");
                    fixComm.createHead(602031L);
                    fixComm.setItem(2041L, sessionId);// sessionId
                    fixComm.setItem(2030L, appid);//应用id
                    if (fixComm.more()) {
                        long code = fixComm.getLong(507L);
                        logger.info("return code: " + code);
                        if (code <= 0) {
                            logger.error("get token failed,please check it!");
                        } else {
                            logger.info("get token success!");
                            token = fixComm.getItem(2031L);
                        }
                    } else {
                        logger.error("sessionid error,validate user failed!");
                    }
                } else {
                    logger.error("connection authentication error,please check it!");
                }
            } catch (Exception e) {
                logger.error("get token exception,please check it!");
                // Any exception returns null, since the token is assigned last in its branch.
                e.printStackTrace();
                return token;
            } finally {
                if (fixComm != null) {
                    fixComm.close();
                }
            }
        }
        return token;
    }

    /**
     * 校验token合法性
     */
    private String doTokenCheck(String appid, String token) {
        // The user id returned here is the only value validateUserAuth treats as proof of
        // authentication.
        String fixUrl = DongHaiCasGlobalProperty.SSO_URL;
        // Returns the uid from the token check, or null on any failure, following the same pattern
        // as getTokenBySessionId.
        JFixComm fixComm = new JFixComm();
        String uid = null;
        try {
            boolean bp = fixComm.login(fixUrl, "", "");
            if (bp) {
                logger.info("------ begin to check token,and authenticate user! ------");
                fixComm.createHead(602032L);
                fixComm.setItem(2031L, token);// token
                fixComm.setItem(2030L, appid); //应用id
                if (fixComm.more()) {
                    long code = fixComm.getLong(507L);
                    logger.info("return code: " + code);
                    // As in the other requests, only a positive reply code counts as success.
                    if (code <= 0) {
                        logger.error("user authenticate failed,please check it!");
                    } else {
                        logger.info("user authenticate success!");
                        uid = fixComm.getItem(2002L);
                        logger.info("uid: " + uid);
                    }
                } else {
                    logger.error("token error or invalid,please check it!");
                }
            } else {
                logger.error("connection authentication error,please check it!");
            }
        } catch (Exception e) {
            logger.error("user authenticate exception,please check it!");
            e.printStackTrace();
            return uid;
        } finally {
            if (fixComm != null) {
                fixComm.close();
            }
        }
        return uid;
    }

}
