package tf;

import com.telmera.fsdapp.domain.userInfo.model.UserInfo;

/**
 * The signed-in technician's info: the stored copy, or a fresh one from the server. Implemented
 * by app.userinfo.UserInfoRepositoryImpl.
 */
public interface UserInfoRepository {

    /** The stored info, downloaded first when nothing is stored. */
    UserInfo getUserInfo();

    UserInfo getCachedUserInfo();

    UserInfo fetchUserInfo();

    void saveUserInfo(UserInfo userInfo);

    default UserInfo getStoredUserInfo() {
        return getCachedUserInfo();
    }
}
