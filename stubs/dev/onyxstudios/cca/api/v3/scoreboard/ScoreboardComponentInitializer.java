/** Stand-in for Cardinal Components API v5's ScoreboardComponentInitializer: only what this mod calls. */
package dev.onyxstudios.cca.api.v3.scoreboard;

public interface ScoreboardComponentInitializer {
    void registerScoreboardComponentFactories(ScoreboardComponentFactoryRegistry registry);
}
