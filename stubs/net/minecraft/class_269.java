package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's Scoreboard: only what this mod calls. */
// Teams by name and the team of each member.
public class class_269 {
    private final Map<String, class_270> teams = new HashMap<>();
    private final Map<String, class_270> teamOf = new HashMap<>();

    /** addTeam: a new team under the name. */
    public class_270 method_1171(String name) {
        class_270 team = new class_270(name);
        // A same-named team is replaced; Minecraft throws.
        teams.put(name, team);
        return team;
    }

    /** addPlayerToTeam: member is a player's name or another entity's UUID string. */
    public boolean method_1172(String member, class_270 team) {
        teamOf.put(member, team);
        return true;
    }

    public class_270 method_1164(String member) { return teamOf.get(member); }  // getPlayerTeam
}
