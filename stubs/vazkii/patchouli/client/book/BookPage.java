/** Stand-in for Patchouli's BookPage: only what this mod calls. */
package vazkii.patchouli.client.book;

import net.minecraft.class_1937;

/** A page of a book; each page type extends it. Its fields are read from the page's JSON, then it is built. */
public abstract class BookPage {
    /** Called once the page is read, before it is shown; a page looks up what it shows here. */
    public void build(class_1937 level, BookEntry entry, BookContentsBuilder builder, int pageNum) {
    }
}
