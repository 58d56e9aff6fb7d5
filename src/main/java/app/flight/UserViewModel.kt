/*
 * Offers a UserRepository over the user DAO of the database from DB.createInstance;
 * user_repository stays null when that call returns null.
 */
package app.flight

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.repository.UserRepository
import org.obvavia.albatross.persistence.DB

class UserViewModel(application: Application):AndroidViewModel(application) {

    var user_repository:UserRepository? = null

    init{
        val db = DB.createInstance(application)
        user_repository = if(db!=null) {  UserRepository(db.userDao())} else null
    }
}
