/*
 * Callback that receives a whole List of items in one call.
 */
package unnamed;

import java.util.List;

public interface ListConsumer
{
    void onItems(final List items);
}
