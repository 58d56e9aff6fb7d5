/*
 * Suspend lambda that getDefaultProfileAsync runs through withContext on the default dispatcher;
 * its body reads the default profile from the repository's profileDao and returns it as the
 * coroutine result. create and invoke each build a fresh instance bound to the same repository and
 * to the continuation they are given, so one instance can be started more than once.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.obvavia.albatross.persistence.Profile;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "org.obvavia.albatross.repository.ProfileRepository$findDefaultAsync$2",
        f = "ProfileRepository.kt",
        l = {},
        m = "invokeSuspend"
)

/* compiled from: ProfileRepository.kt */
public final class FindDefaultAsync extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Profile>, Object> {
    // Set on every new instance from the scope argument; the query does not read it.
    public CoroutineScope scope;

    public final ProfileRepository repository;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Profile> completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        FindDefaultAsync lambda = new FindDefaultAsync(this.repository, continuation);
        lambda.scope = (CoroutineScope) scope;
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // invoke runs the query directly on the new instance instead of resuming it, so the DAO
        // call happens right away on the calling thread.
        return lambda.repository.profileDao.findDefault();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, before running the query.
        ResultKt.throwOnFailure(result);
        return this.repository.profileDao.findDefault();
    }

    public FindDefaultAsync(ProfileRepository repository, Continuation continuation) {
        // Arity 2 matches the two Function2 arguments, the scope and the continuation.
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        FindDefaultAsync lambda = new FindDefaultAsync(this.repository, completion);
        lambda.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) lambda;
    }


}
