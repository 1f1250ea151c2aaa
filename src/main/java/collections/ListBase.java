/*
 * An empty abstract class linking CollectionUtils to ListBaseSuper.
 */
package collections;

import base.ListBaseSuper;

public abstract class ListBase extends ListBaseSuper {
}
