/*
 * Counts chained hits for one player. addCombo raises the count and opens a 30-tick window;
 * serverTick counts the window down and zeroes the count once it has run out. Both values are
 * stored in NBT.
 */
package bond.thematic.api.registries.data.ability;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

public class ComboComponent implements AutoSyncedComponent, ServerTickingComponent {

    private final class_1657 playerEntity;
    private int combo = 0;
    private int lastSet = 0;

    public ComboComponent(class_1657 playerEntity)
    {
        this.playerEntity = playerEntity;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        this.combo = tag.method_10550("Combo");
        this.lastSet = tag.method_10550("LastSet");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10569("Combo", this.combo);
        tag.method_10569("LastSet", this.lastSet);
    }

    @Override
    public void serverTick()
    {
        // Combo resets once the window since the last hit runs out
        if (this.lastSet > 0)
            this.lastSet--;
        else
        {
            this.lastSet = 0;
            this.combo = 0;
        }
    }

    public int addCombo()
    {
        // Example: a hit sets the window to 30. If the next addCombo comes within 30 server ticks,
        // the count continues; otherwise the 31st tick resets it to 0 first.
        this.lastSet = 30;
        this.combo++;
        return combo;
    }
}
