package sc;

import com.telmera.fsdapp.domain.userInfo.model.UserInfo;

/**
 * Downloads the signed-in technician's info (GET technician). Implemented by
 * app.userinfo.data.UserInfoDataSource.
 */
public interface UserInfoService {

    UserInfo fetchUserInfo();
}
