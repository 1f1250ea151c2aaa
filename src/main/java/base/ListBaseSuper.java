package base;

/**
 * Root of the collection helpers (collections.ListBase, collections.CollectionUtils).
 */
public abstract class ListBaseSuper {
}
