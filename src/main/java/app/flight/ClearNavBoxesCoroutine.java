/*
 * Coroutine body that deletes stored nav-box settings for one page and limit through the
 * repository held by a NavBoxSettingsUpdater. invoke and create each copy the captured updater,
 * page and limit into a fresh instance bound to the given scope and continuation. invoke then runs
 * the body at once. The body has no suspension point, so it finishes in one call and returns Unit.
 */
package app.flight;

import app.repository.NavBoxSettingsRepository;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "org.obvavia.albatross.viewmodels.NavBoxSettingsViewModel$clearNavBoxes$1",
    f = "NavBoxSettingsViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ClearNavBoxesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final NavBoxSettingsUpdater viewModel;

  public final String page;

  public final int limit;

  public CoroutineScope scope;

  public ClearNavBoxesCoroutine(NavBoxSettingsUpdater viewModel, String page,
      int limit, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.page = page;
    this.limit = limit;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.coroutines.Continuation) p2, "completion");
    ClearNavBoxesCoroutine coroutine = new ClearNavBoxesCoroutine(this.viewModel, this.page,
        this.limit, (kotlin.coroutines.Continuation) p2);
    coroutine.scope = (CoroutineScope) p1;
    return (Object) coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object p1, kotlin.coroutines.Continuation<?> p2) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "completion");
    ClearNavBoxesCoroutine coroutine = new ClearNavBoxesCoroutine(this.viewModel, this.page,
        this.limit, (kotlin.coroutines.Continuation) p2);
    coroutine.scope = (CoroutineScope) p1;
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the coroutine was resumed with a failure, so the delete never runs on a failed
    // result.
    kotlin.ResultKt.throwOnFailure(obj);
    NavBoxSettingsRepository repository = viewModel.getRepository();
    // A null page throws here, before the DAO is reached.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.page, "page");
    repository.dao.deleteBy(this.page, this.limit);
    return kotlin.Unit.INSTANCE;
  }
}
