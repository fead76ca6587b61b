package bond.thematic.mod.collections.videogameicons;

import bond.thematic.api.registries.armors.Collection;

/**
 * The "video_game_icons" collection. Its suits are not part of this source tree.
 */
public class VideoGameIcons extends Collection {
    public VideoGameIcons() {
        super("video_game_icons");
    }
}
