/** Stand-in for Patchouli's BookEntry: only what this mod calls. */
package vazkii.patchouli.client.book;

/** A book entry, the pages under one heading. */
public class BookEntry {
}
