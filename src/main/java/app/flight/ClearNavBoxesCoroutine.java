package app.flight;

import app.repository.NavBoxSettingsRepository;

import m.a.z;

/**
 * Coroutine that deletes nav box settings for one page through the repository.
 */
@s.m.j.a.e(
    c = "org.obvavia.albatross.viewmodels.NavBoxSettingsViewModel$clearNavBoxes$1",
    f = "NavBoxSettingsViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ClearNavBoxesCoroutine extends s.m.j.a.h implements s.p.b.p_2<z, s.m.d<? super s.j_2>, Object> {

  public final NavBoxSettingsUpdater viewModel;

  public final String page;

  // Passed straight to deleteBy with the page.
  public final int limit;

  public z scope;

  public ClearNavBoxesCoroutine(NavBoxSettingsUpdater viewModel, String page,
      int limit, s.m.d completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.page = page;
    this.limit = limit;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    s.p.c.k.e((s.m.d) p2, "completion");
    ClearNavBoxesCoroutine coroutine = new ClearNavBoxesCoroutine(this.viewModel, this.page,
        this.limit, (s.m.d) p2);
    coroutine.scope = (z) p1;
    return (Object) coroutine.invokeSuspend(s.j_2.a);
  }

  @Override
  public final s.m.d<s.j_2> create(Object p1, s.m.d<?> p2) {
    s.p.c.k.e(p2, "completion");
    ClearNavBoxesCoroutine coroutine = new ClearNavBoxesCoroutine(this.viewModel, this.page,
        this.limit, (s.m.d) p2);
    coroutine.scope = (z) p1;
    return (s.m.d<s.j_2>) (s.m.d) coroutine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows a failed resume result before deleting.
    q.a.s.a.f0(obj);
    NavBoxSettingsRepository repository = viewModel.repository;
    // Page must not be null; the check throws before the delete runs.
    s.p.c.k.e(this.page, "page");
    // Runs on whatever context started the coroutine; there is no dispatcher switch here.
    repository.dao.deleteBy(this.page, this.limit);
    return s.j_2.a;
  }
}
