/*
 * Coroutine body for the splash screen that opens the app database through
 * DB.Companion.createInstance and reads the user count from its user DAO. invoke and create copy
 * the activity into a fresh instance bound to the supplied scope and continuation, and invoke runs
 * the body straight away. The body does not suspend, and it returns Unit whether or not the
 * database work succeeds.
 */
package app.ui;

import android.app.Application;

import kotlinx.coroutines.CoroutineScope;

import org.obvavia.albatross.SplashActivity;
import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.DB;
import org.obvavia.albatross.persistence.UserDao;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "org.obvavia.albatross.SplashActivity$initDb$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class InitDbCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

  public CoroutineScope scope;
  public final SplashActivity activity;

  public InitDbCoroutine(SplashActivity activity, Continuation completion) {
    super(2, completion);
    this.activity = activity;
  }

  @Override
  public final Object invoke(CoroutineScope obj, Continuation<? super Unit> completion) {
    Intrinsics.checkNotNullParameter((Continuation) completion, "completion");
    InitDbCoroutine coroutine = new InitDbCoroutine(this.activity, (Continuation) completion);
    coroutine.scope = (CoroutineScope) obj;
    return (Object) coroutine.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
    Intrinsics.checkNotNullParameter(completion, "completion");
    InitDbCoroutine coroutine = new InitDbCoroutine(this.activity, (Continuation) completion);
    coroutine.scope = (CoroutineScope) obj;
    return (Continuation<Unit>) (Continuation) coroutine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Only a failed resume result escapes; errors from the database work are caught below.
    ResultKt.throwOnFailure(result);
    try {
      DB.Companion companion = DB.Companion;
      // createInstance receives the Application, not the activity, and a null Application throws
      // on the next line before any database call.
      Application application = this.activity.getApplication();
      Intrinsics.checkNotNullExpressionValue(application, "application");
      AlbatrosDB db = companion.createInstance(application);
      // A null database or DAO skips the count with no error.
      if (db != null) {
        UserDao dao = db.userDao();
        if (dao != null) {
          int userCount = dao.getUserCount();
          new Integer(userCount);
        }
      }
    } catch (Exception e) {
      // Any exception from opening the database or counting users is printed and swallowed, so the
      // coroutine still completes with Unit.
      e.printStackTrace();
    }
    return Unit.INSTANCE;
  }
}
