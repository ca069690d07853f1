/*
 * Completion handed to a CAS driver's verification: on success it maps the username to a virtual
 * ID of the cas source type and fills the session info, on failure it passes the error on. Each
 * callback first runs the thread-context before advice, then the async-backup around advice, whose
 * closure calls the aroundBody2 or aroundBody6 method; that method runs the single-call aspect
 * around the aroundBody0 or aroundBody4 body. The login context, caller completion and session
 * info are captured at construction and shared by both paths.
 */
package org.fenlario.cas;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.db.Q;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.identity.login.LoginContext;
import org.fenlario.header.identity.login.LoginSessionInfo;
import org.fenlario.iam2.LoginIAM2VirtualIDSessionHelper;
import org.fenlario.iam2.entity.IAM2VirtualIDVO;
import org.fenlario.iam2.entity.IAM2VirtualIDVO_;

class CasLoginBackend$1 extends Completion {
   final CasLoginBackend backend;
   private final LoginContext loginContext;
   private final ReturnValueCompletion completion;
   private final LoginSessionInfo info;

   /**
    * At the only call site shown, parentCompletion is the caller's completion itself and backups
    * is empty; the HasThreadContextAspect after advice runs last, once every field is assigned.
    */
   CasLoginBackend$1(CasLoginBackend backend, AsyncBackup parentCompletion, AsyncBackup[] backups, LoginContext loginContext, ReturnValueCompletion completion, LoginSessionInfo info) {
      super(parentCompletion, backups);
      this.backend = backend;
      this.loginContext = loginContext;
      this.completion = completion;
      this.info = info;
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
   }

   public void success() {
      SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
      AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new CasLoginBackend$1$AjcClosure3(new Object[]{this}));
   }

   public void fail(ErrorCode code) {
      SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
      AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new CasLoginBackend$1$AjcClosure7(new Object[]{this, code}));
   }

   static final void success_aroundBody0(CasLoginBackend$1 ajc$this) {
      // Matches both the name, equal to the login username, and the type, compared as the cas
      // source type's toString value; for username alice only a virtual ID named alice with that
      // type qualifies, and find yields null when none does.
      IAM2VirtualIDVO vid = Q.New(IAM2VirtualIDVO.class).eq(IAM2VirtualIDVO_.name, ajc$this.loginContext.getUsername()).eq(IAM2VirtualIDVO_.type, CasLoginBackend.type.toString()).find();
      // No match fails the caller with an operation error naming the username, and info is never
      // sent.
      if (vid == null) {
         ajc$this.completion.fail(Platform.operr("wrong virtual ID[name:%s], not existing or wrong password", ajc$this.loginContext.getUsername()));
      } else {
         // The account UUID depends on loginPlatform's answer for the virtual ID's uuid: true
         // picks the first fixed account UUID, false the second, while the user UUID is the
         // virtual ID's uuid in both branches.
         if (LoginIAM2VirtualIDSessionHelper.loginPlatform(vid.getUuid())) {
            ajc$this.info.setAccountUuid("36c27e8ff05c4780bf6d2fa65700f22e");
            ajc$this.info.setUserUuid(vid.getUuid());
         } else {
            ajc$this.info.setAccountUuid("2dce5dc485554d21a3796500c1db007a");
            ajc$this.info.setUserUuid(vid.getUuid());
         }

         // Only the found path hands info to the caller's success.
         ajc$this.completion.success(ajc$this.info);
      }
   }

   static final void success_aroundBody2(CasLoginBackend$1 ajc$this) {
      CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(ajc$this, new CasLoginBackend$1$AjcClosure1(new Object[]{ajc$this}));
   }

   static final void fail_aroundBody4(CasLoginBackend$1 ajc$this, ErrorCode code) {
      // Passes the driver's error code to the caller's completion unchanged.
      ajc$this.completion.fail(code);
   }

   static final void fail_aroundBody6(CasLoginBackend$1 ajc$this, ErrorCode code) {
      CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(ajc$this, new CasLoginBackend$1$AjcClosure5(new Object[]{ajc$this, code}));
   }
}
