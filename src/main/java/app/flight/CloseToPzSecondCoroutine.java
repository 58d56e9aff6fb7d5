package app.flight;

import m.a.z;

/**
 * Coroutine that sets one fixed color on the map object held in mapHolder.
 */
@s.m.j.a.e(
    c = "org.obvavia.albatross.viewmodels.SectorViewModel$isCloseToPz$2$2",
    f = "SectorViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CloseToPzSecondCoroutine extends s.m.j.a.h implements s.p.b.p_2<z, s.m.d<? super s.j_2>, Object> {

  public final s.d mapHolder;

  public z scope;

  public CloseToPzSecondCoroutine(s.d mapHolder, s.m.d completion) {
    super(2, completion);
    this.mapHolder = mapHolder;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    s.p.c.k.e((s.m.d) p2, "completion");
    CloseToPzSecondCoroutine coroutine = new CloseToPzSecondCoroutine(this.mapHolder,
        (s.m.d) p2);
    coroutine.scope = (z) p1;
    return (Object) coroutine.invokeSuspend(s.j_2.a);
  }

  @Override
  public final s.m.d<s.j_2> create(Object p1, s.m.d<?> p2) {
    s.p.c.k.e(p2, "completion");
    CloseToPzSecondCoroutine coroutine = new CloseToPzSecondCoroutine(this.mapHolder,
        (s.m.d) p2);
    coroutine.scope = (z) p1;
    return (s.m.d<s.j_2>) (s.m.d) coroutine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows a failed resume result before the color is set.
    q.a.s.a.f0(obj);
    ((o.e.a.b.h.i.j_2)this.mapHolder.e).b(295239680);
    return s.j_2.a;
  }
}
