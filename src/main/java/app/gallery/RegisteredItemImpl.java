/*
 * Concrete subclass with no members; each construction adds the new instance to the shared
 * loader's list.
 */
package app.gallery;

public final class RegisteredItemImpl extends RegisteredItem {
}
