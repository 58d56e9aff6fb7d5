/*
 * Forwards user lookups and updates to a UserDao. getCurrentAsync runs the same id lookup as
 * getUser, but on the default coroutine dispatcher.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.obvavia.albatross.persistence.User;
import org.obvavia.albatross.persistence.UserDao;

import kotlin.jvm.internal.Intrinsics;

public final class UserRepository {

    public final UserDao userDao;
    public UserRepository(UserDao userDao) {
        super();
        Intrinsics.checkNotNullParameter(userDao, "userDao");
        this.userDao = userDao;
    }

    public final User getUser(int id) {
        // Runs the query on the calling thread.
        return this.userDao.findById(id);
    }

    public final Object getCurrentAsync(int id, Continuation<? super User> completion) {
        // The result is delivered through completion; the lambda is built without a continuation
        // because withContext supplies one when it starts it.
        return BuildersKt.withContext(Dispatchers.getDefault(), new GetCurrentUserAsync(this, id, null), completion);
    }

    public final void updateUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.userDao.updateUser(user);
    }
}
