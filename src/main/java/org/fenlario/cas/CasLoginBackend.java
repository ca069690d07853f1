/*
 * Login backend for the cas login type that picks a CAS driver by a login-context property and
 * lets that driver check the username and password. Drivers are found once, at class load, by
 * scanning for CasDriver subtypes and creating one instance of each; CasInterceptor reads the same
 * map to reject unknown types early. login_aroundBody0 hands the driver a CasLoginBackend$1, which
 * resolves the virtual ID and answers the caller. The other LoginBackend methods return fixed
 * values.
 */
package org.fenlario.cas;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.cas.driver.CasDriver;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.header.identity.LoginType;
import org.fenlario.header.identity.login.AdditionalAuthFeature;
import org.fenlario.header.identity.login.LoginBackend;
import org.fenlario.header.identity.login.LoginContext;
import org.fenlario.header.identity.login.LoginSessionInfo;
import org.fenlario.iam2.entity.IAM2ResourceSourceType;
import org.fenlario.utils.BeanUtils;

public class CasLoginBackend implements LoginBackend {

	public static final LoginType loginType = new LoginType(CasConstant.LOGIN_TYPE);
	/**
	 * The success path compares IAM2VirtualIDVO.type with this value's toString.
	 */
	public static final IAM2ResourceSourceType type = new IAM2ResourceSourceType("cas");

	/**
	 * Filled once during class initialization and keyed by each driver's getType(). A get with a
	 * null key answers null. If two drivers report the same type, the later one replaces the
	 * earlier, and the order depends on the set returned by reflections.
	 */
	public static final Map<String, CasDriver> casClassMap = new HashMap<>();

	/**
	 * Static join point for login's execution, built once in ajc$preClinit and reused by every
	 * login call.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;

	static {
		// Runs before the driver scan, so ajc$tjp_0 is set first.
		ajc$preClinit();
		Set<Class<? extends CasDriver>> casClasses = BeanUtils.reflections.getSubTypesOf(CasDriver.class);
		for (Class<? extends CasDriver> casClass : casClasses) {
			try {
				// newInstance needs an accessible no-argument constructor; any failure, including
				// one thrown by getType, is rethrown as CloudRuntimeException, which makes class
				// initialization itself fail.
				CasDriver cas = casClass.newInstance();
				casClassMap.put(cas.getType(), cas);
			} catch (Exception e) {
				throw new CloudRuntimeException(e);
			}
		}
	}

	/**
	 * Returns false; the CAS check happens in the driver during login.
	 */
	@Override
	public boolean authenticate(String username, String password) {
		return false;
	}

	@Override
	public String getUserIdByName(String username) {
		return null;
	}

	@Override
	public void collectUserInfoIntoContext(LoginContext loginContext) {

	}

	/**
	 * Returns null rather than an empty list.
	 */
	@Override
	public List<AdditionalAuthFeature> getRequiredAdditionalAuthFeature() {
		return null;
	}

	@Override
	public LoginType getLoginType() {
		return loginType;
	}

	// the actual login runs in login_aroundBody0, wrapped by AsyncSafeAspect
	@Override
	public void login(LoginContext loginContext, ReturnValueCompletion<LoginSessionInfo> completion) {
		// The join point carries this as both this and target plus the two arguments, and is
		// passed both into the closure's state and to the aspect.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, loginContext, completion);
		AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
				new CasLoginBackend$AjcClosure1(new Object[]{this, loginContext, completion, point}), point);
	}

	static final void login_aroundBody0(CasLoginBackend ajc$this, LoginContext loginContext,
			ReturnValueCompletion completion, JoinPoint point) {
		LoginSessionInfo info = new LoginSessionInfo();

		// The driver type comes from the CAS.DRIVER.TYPE context property; a non-String value
		// there makes the cast throw ClassCastException.
		String casDriverType = (String) loginContext.getProperties().get(CasConstant.DRIVER_TYPE);
		// A missing property fails through the completion and returns before any driver is called.
		if (casDriverType == null) {
			completion.fail(Platform.operr("missing property of cas driver"));
			return;
		}

		CasDriver casDriver = casClassMap.get(casDriverType);
		// An unknown type throws OperationFailureException instead of failing the completion, so
		// the exception leaves login_aroundBody0 into the AsyncSafeAspect advice that ran the
		// closure.
		if (casDriver == null) {
			throw new OperationFailureException(Platform.operr("Unsupported cas driver: %s", casDriverType));
		}

		// completion is passed twice, as the parent of the new Completion and as the one it
		// answers; for properties holding CAS.DRIVER.TYPE x and a driver whose getType returns x,
		// that driver verifies the credentials and info stays empty until its success callback
		// fills it.
		casDriver.verification(loginContext.getUsername(), loginContext.getPassword(),
				new CasLoginBackend$1(ajc$this, completion, new AsyncBackup[0], loginContext, completion, info));
	}

	/**
	 * Builds the static description of login's execution join point: its declaring type, parameter
	 * types and names, and void return.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("CasLoginBackend.java", CasLoginBackend.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "login", "org.fenlario.cas.CasLoginBackend",
				"org.fenlario.header.identity.login.LoginContext:org.fenlario.header.core.ReturnValueCompletion",
				"loginContext:completion", "", "void"), 51);
	}
}
