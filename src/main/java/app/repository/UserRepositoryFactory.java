/*
 * Provider that builds a new UserRepository on each get call, taking a UserDao from the injected
 * provider every time.
 */
package app.repository;

import javax.inject.Provider;

import org.obvavia.albatross.persistence.UserDao;

public final class UserRepositoryFactory implements Provider<UserRepository> {
    public final Provider<UserDao> userDaoProvider;

    public UserRepositoryFactory(Provider<UserDao> userDaoProvider) {
        this.userDaoProvider = userDaoProvider;
    }

    @Override
    public UserRepository get() {
        UserDao dao = userDaoProvider.get();
        return new UserRepository(dao);
    }
}
