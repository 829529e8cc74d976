/*
 * Builds a StoreInteraction from InteractionData, reading "store_id", "method" and "url" from its
 * configuration through g_2.l with its default arguments, and leaving the redirect url null.
 */
package interaction;

import a3.i_2;

import apptentive.com.android.feedback.engagement.interactions.InteractionData;

import d4.g_2;

public final class StoreInteractionConverter implements i_2<StoreInteraction> {

  @Override
  public StoreInteraction convert(InteractionData data) {
    return new StoreInteraction(
        data.getId(),
        g_2.l(data.getConfiguration(), "store_id", null, 2, null),
        g_2.l(data.getConfiguration(), "method", null, 2, null),
        g_2.l(data.getConfiguration(), "url", null, 2, null),
        null);
  }
}
