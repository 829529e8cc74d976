package sc;

import com.telmera.fsdapp.domain.userInfo.model.UserInfo;

/**
 * The stored copy of the signed-in technician's info. Implemented by
 * app.userinfo.data.UserInfoRepository over the Room DAO.
 */
public interface UserInfoDao {

    /**
     * The stored info, or null.
     */
    UserInfo getUserInfo();

    void saveUserInfo(UserInfo userInfo);
}
