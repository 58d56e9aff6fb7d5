package app.ui;

import android.app.Application;

import m.a.z;

import org.obvavia.albatross.SplashActivity;
import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.DB;
import org.obvavia.albatross.persistence.UserDao;

import q.a.s.a;

import s.p.b.p_2;

/**
 * Splash coroutine that opens the database once so later screens find it created.
 */
@s.m.j.a.e(c = "org.obvavia.albatross.SplashActivity$initDb$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
public final class InitDbCoroutine extends s.m.j.a.h implements p_2<z, s.m.d<? super s.j_2>, Object> {

  public z scope;
  public final SplashActivity activity;

  public InitDbCoroutine(SplashActivity activity, s.m.d completion) {
    super(2, completion);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj, Object completion) {
    s.p.c.k.e((s.m.d) completion, "completion");
    InitDbCoroutine coroutine = new InitDbCoroutine(this.activity, (s.m.d) completion);
    coroutine.scope = (z) obj;
    return (Object) coroutine.invokeSuspend(s.j_2.a);
  }

  @Override
  public final s.m.d<s.j_2> create(Object obj, s.m.d<?> completion) {
    s.p.c.k.e(completion, "completion");
    InitDbCoroutine coroutine = new InitDbCoroutine(this.activity, (s.m.d) completion);
    coroutine.scope = (z) obj;
    return (s.m.d<s.j_2>) (s.m.d) coroutine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the resumed result carries a failure, before any work is done.
    a.f0(result);
    // Any database error is only printed, so the splash flow continues even if creation fails.
    try {
      DB.Companion companion = DB.Companion;
      Application application = this.activity.getApplication();
      s.p.c.k.d(application, "application");
      AlbatrosDB db = companion.createInstance(application);
      if (db != null) {
        UserDao dao = db.userDao();
        if (dao != null) {
          // The count is read only to force a real query against the database; its value is
          // dropped.
          int userCount = dao.getUserCount();
          new Integer(userCount);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return s.j_2.a;
  }
}
