/*
 * Adapts the Room user-info DAO to the domain interface. Reads pass through
 * convertDbUserInfoToGeneric and writes through convertGenericUserInfoToDb, so callers only handle
 * UserInfo.
 */
package app.userinfo.data;

import com.telmera.fsdapp.domain.userInfo.model.UserInfo;
import com.telmera.fsdapp.framework.userInfo.model.UserInfoModelMappersKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoRepository implements sc.UserInfoDao {

    public final UserInfoDao userInfoDao;

    public UserInfoRepository(UserInfoDao userInfoRoomDao) {
        Intrinsics.checkNotNullParameter(userInfoRoomDao, "userInfoRoomDao");
        this.userInfoDao = userInfoRoomDao;
    }

    @Override
    public UserInfo getUserInfo() {
        // The Room DAO returns null when no row is stored, and that value goes to the mapper
        // unchecked.
        return UserInfoModelMappersKt.convertDbUserInfoToGeneric(userInfoDao.getUserInfo());
    }

    @Override
    public void saveUserInfo(final UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        // Saving goes through INSERT OR REPLACE, so a record whose key already exists overwrites
        // the stored one.
        userInfoDao.insert(UserInfoModelMappersKt.convertGenericUserInfoToDb(userInfo));
    }
}
