/*
 * Pair of required string ids carried as the token part of PositionData, written by Gson under
 * snake_case keys.
 */
package app.gateway.message;

import kotlin.jvm.internal.Intrinsics;

public final class TokenData {
    @com.google.gson.annotations.SerializedName("reveal_user_id")
    private final String revealUserId;

    @com.google.gson.annotations.SerializedName("reveal_account_id")
    private final String revealAccountId;

    /**
     * Both arguments are checked for null before either field is set.
     */
    public TokenData(String revealUserId, String revealAccountId) {
        Intrinsics.checkParameterIsNotNull(revealUserId, "revealUserId");
        Intrinsics.checkParameterIsNotNull(revealAccountId, "revealAccountId");
        this.revealUserId = revealUserId;
        this.revealAccountId = revealAccountId;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if((o instanceof TokenData)) {
            // Both strings must match exactly for equality.
            if(Intrinsics.areEqual(this.revealUserId, ((TokenData)o).revealUserId) && Intrinsics.areEqual(this.revealAccountId, ((TokenData)o).revealAccountId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String revealUserId = this.revealUserId;
        // Order matters in the hash: for ids "a" and "b" the result is 97 * 31 + 98 = 3105, while
        // swapping them gives 98 * 31 + 97 = 3135.
        int result = ((revealUserId == null ? 0 : revealUserId.hashCode())) * 0x1F;
        String revealAccountId = this.revealAccountId;
        return result + (revealAccountId == null ? 0 : revealAccountId.hashCode());
    }

    @Override
    public String toString() {
        // Prints both ids in plain text.
        return "TokenData(revealUserId=" + this.revealUserId + ", revealAccountId=" + this.revealAccountId + ')';
    }
}
