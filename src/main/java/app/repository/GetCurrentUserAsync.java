/*
 * Suspend lambda that UserRepository.getCurrentAsync runs through withContext on the default
 * dispatcher; its body looks up one user by the captured userId in the repository's userDao and
 * returns it as the coroutine result. create and invoke each build a fresh instance that carries
 * the same repository and userId and the continuation they are given, so the lambda can be started
 * more than once.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.obvavia.albatross.persistence.User;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
        c = "org.obvavia.albatross.repository.UserRepository$getCurrentAsync$2",
        f = "UserRepository.kt",
        l = {},
        m = "invokeSuspend"
)

/* compiled from: UserRepository.kt */
public final class GetCurrentUserAsync extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super User>, Object> {
    public CoroutineScope scope;

    // Id fixed at construction and copied into every instance made by create or invoke.
    public final int userId;

    public final UserRepository repository;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super User> completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        GetCurrentUserAsync lambda = new GetCurrentUserAsync(this.repository, this.userId, continuation);
        lambda.scope = (CoroutineScope) scope;
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // invoke runs the lookup directly on the new instance instead of resuming it, so the DAO
        // call happens right away on the calling thread.
        return lambda.repository.userDao.findById(lambda.userId);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value before querying the user.
        ResultKt.throwOnFailure(result);
        return this.repository.userDao.findById(this.userId);
    }

    public GetCurrentUserAsync(UserRepository repository, int userId, Continuation continuation) {
        // Arity 2 matches the scope and continuation arguments of Function2.
        super(2, continuation);
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        GetCurrentUserAsync lambda = new GetCurrentUserAsync(this.repository, this.userId, completion);
        lambda.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) lambda;
    }


}
