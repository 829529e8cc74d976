/*
 * Contract for saving a user-info record and reading one back.
 */
package app.userinfo.data;

import com.telmera.fsdapp.framework.userInfo.model.UserInfoDbModel;

public interface UserInfoDao {

    void insert(UserInfoDbModel userInfo);

    UserInfoDbModel getUserInfo();
}
