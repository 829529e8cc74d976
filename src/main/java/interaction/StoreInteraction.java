/*
 * Holds a store interaction's store id, method and url, plus a redirect url that can be changed
 * after construction, and passes the id and the value of h_2.b.a() to the a3.b_2 superclass.
 * Equality and hashing use only store id, method and url, so two instances differing only in id or
 * redirect url compare equal.
 */
package interaction;

import a3.h_2;

import kotlin.jvm.internal.Intrinsics;

public final class StoreInteraction extends a3.b_2 {

     public final String storeId;

  public final String method;

  public final String url;

  /**
   * The only mutable field; it is left out of equals and hashCode, so setting it never moves an
   * instance between hash buckets.
   */
  public String redirectUrl;

  public StoreInteraction(String id, String storeId, String method, String url, String redirectUrl) {
    super(id, h_2.b.a());
    this.storeId = storeId;
    this.method = method;
    this.url = url;
    this.redirectUrl = redirectUrl;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof StoreInteraction)) return false;
    StoreInteraction interaction = (StoreInteraction) other;
    if (!Intrinsics.areEqual(storeId, interaction.storeId)) return false;
    if (!Intrinsics.areEqual(method, interaction.method)) return false;
    return Intrinsics.areEqual(url, interaction.url);
  }

  @Override
  public int hashCode() {
    // Null fields contribute 0, matching the null-tolerant comparison in equals.
    int result = storeId != null ? storeId.hashCode() : 0;
    result = 31 * result + (method != null ? method.hashCode() : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    return result;
  }

  public final String getRedirectUrl() {
      return redirectUrl;
  }

  public final String getUrl() {
      return url;
  }

  public final void setRedirectUrl(String redirectUrl) {
      this.redirectUrl = redirectUrl;
  }

  @Override
  public String toString() {
    String simpleName = StoreInteraction.class.getSimpleName();
    return "" + simpleName + " (id=" + a() + ", store_id=\""
            + storeId + "\", method=\"" + method + "\", url=\"" + url + "\")";
  }
}
