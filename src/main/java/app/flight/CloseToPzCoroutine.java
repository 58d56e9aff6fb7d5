package app.flight;

import m.a.z;

/**
 * Coroutine that applies a fixed sequence of colors to the map object held in mapHolder.
 */
@s.m.j.a.e(
    c = "org.obvavia.albatross.viewmodels.SectorViewModel$isCloseToPz$2$1",
    f = "SectorViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CloseToPzCoroutine extends s.m.j.a.h implements s.p.b.p_2<z, s.m.d<? super s.j_2>, Object> {

  public final s.d mapHolder;

  public z scope;

  public CloseToPzCoroutine(s.d mapHolder, s.m.d completion) {
    super(2, completion);
    this.mapHolder = mapHolder;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    s.p.c.k.e((s.m.d) p2, "completion");
    CloseToPzCoroutine coroutine = new CloseToPzCoroutine(this.mapHolder, (s.m.d) p2);
    coroutine.scope = (z) p1;
    return (Object) coroutine.invokeSuspend(s.j_2.a);
  }

  @Override
  public final s.m.d<s.j_2> create(Object p1, s.m.d<?> p2) {
    s.p.c.k.e(p2, "completion");
    CloseToPzCoroutine coroutine = new CloseToPzCoroutine(this.mapHolder, (s.m.d) p2);
    coroutine.scope = (z) p1;
    return (s.m.d<s.j_2>) (s.m.d) coroutine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows a failed resume result before touching the map.
    q.a.s.a.f0(obj);
    // Casting the long keeps the low 32 bits as an ARGB int.
    int baseColor = (int)2868838400L;

    ((o.e.a.b.h.i.j_2)this.mapHolder.e).b(baseColor);

    ((o.e.a.b.h.i.j_2)this.mapHolder.e).b((int)2868838401L);

    ((o.e.a.b.h.i.j_2)this.mapHolder.e).b(baseColor);

    ((o.e.a.b.h.i.j_2)this.mapHolder.e).b((int)2868838402L);

    ((o.e.a.b.h.i.j_2)this.mapHolder.e).b(baseColor);
    return s.j_2.a;
  }
}
