/** Stand-in for Patchouli's BookPage: only what this mod calls. */
package vazkii.patchouli.client.book;

/** A page of a book; each page type extends it. */
public abstract class BookPage {
}
