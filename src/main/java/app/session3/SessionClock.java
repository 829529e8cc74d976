/*
 * Declares a session clock that holds a settable expiry date and a timeout value and can be
 * refreshed.
 */
package app.session3;

import java.util.Date;

public interface SessionClock {
    Date getExpiry();

    void setExpiry(Date expiry);

    int getTimeout();

    void refresh();


}
