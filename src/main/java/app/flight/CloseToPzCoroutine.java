/*
 * Coroutine body that changes the fill colour of the map polygon stored as the first element of a
 * Kotlin Pair. That element must be a Polygon, or each cast throws. invoke and create copy the
 * captured pair into a fresh instance bound to the supplied scope and continuation, and invoke
 * runs the body straight away. The body sets the fill five times, alternating a base colour with
 * two other values and ending on the base colour. No suspension separates the calls, so all five
 * happen in one run.
 */
package app.flight;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "org.obvavia.albatross.viewmodels.SectorViewModel$isCloseToPz$2$1",
    f = "SectorViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CloseToPzCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final kotlin.Pair mapHolder;

  public CoroutineScope scope;

  public CloseToPzCoroutine(kotlin.Pair mapHolder, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    this.mapHolder = mapHolder;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.coroutines.Continuation) p2, "completion");
    CloseToPzCoroutine coroutine = new CloseToPzCoroutine(this.mapHolder, (kotlin.coroutines.Continuation) p2);
    coroutine.scope = (CoroutineScope) p1;
    return (Object) coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object p1, kotlin.coroutines.Continuation<?> p2) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "completion");
    CloseToPzCoroutine coroutine = new CloseToPzCoroutine(this.mapHolder, (kotlin.coroutines.Continuation) p2);
    coroutine.scope = (CoroutineScope) p1;
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.ResultKt.throwOnFailure(obj);
    // The int cast keeps the low 32 bits of the long literal, because the Polygon colour setter
    // takes an int.
    int baseColor = (int)2868838400L;

    ((com.google.android.gms.maps.model.Polygon)this.mapHolder.getFirst()).setFillColor(baseColor);

    ((com.google.android.gms.maps.model.Polygon)this.mapHolder.getFirst()).setFillColor((int)2868838401L);

    ((com.google.android.gms.maps.model.Polygon)this.mapHolder.getFirst()).setFillColor(baseColor);

    ((com.google.android.gms.maps.model.Polygon)this.mapHolder.getFirst()).setFillColor((int)2868838402L);

    ((com.google.android.gms.maps.model.Polygon)this.mapHolder.getFirst()).setFillColor(baseColor);
    return kotlin.Unit.INSTANCE;
  }
}
