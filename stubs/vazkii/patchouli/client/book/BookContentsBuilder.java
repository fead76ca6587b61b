/** Stand-in for Patchouli's BookContentsBuilder: only what this mod calls. */
package vazkii.patchouli.client.book;

/** Gathers a book's categories, entries and pages while it loads. */
public class BookContentsBuilder {
}
