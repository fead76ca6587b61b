package bond.thematic.mod.collections.videogameicons;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "video_game_icons" collection. It holds no suits.
 */
public class VideoGameIcons extends Collection {
    /**
     * The id is fixed here; "video_game_icons" splits the words that the class name joins.
     */
    public VideoGameIcons() {
        super("video_game_icons");
    }
}
