/** Stand-in for Cardinal Components API v5's ScoreboardComponentFactory: only what this mod calls. */
package dev.onyxstudios.cca.api.v3.scoreboard;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_269;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface ScoreboardComponentFactory<C extends Component> {
    /** server is null for a client's scoreboard. */
    C createForScoreboard(class_269 scoreboard, @Nullable MinecraftServer server);
}
