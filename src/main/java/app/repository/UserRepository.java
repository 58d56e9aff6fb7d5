package app.repository;

import org.obvavia.albatross.persistence.User;
import org.obvavia.albatross.persistence.UserDao;

import s.p.c.k;

/**
 * Thin wrapper that looks users up by id through UserDao.
 */
public final class UserRepository {

    public final UserDao userDao;
    public UserRepository(UserDao userDao) {
        super();
        k.e(userDao, "userDao");
        this.userDao = userDao;
    }

    /**
     * Synchronous DAO call that blocks the caller.
     */
    public final User getUser(int id) {
        return this.userDao.findById(id);
    }
}
