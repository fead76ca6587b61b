/*
 * Defines a short-lived particle that reports a fixed light value and re-applies its sprite after
 * every update. It grows over its first ticks and then holds its size until removal. The Factory
 * record builds one from the stored provider, applies method_3083(0.6F) and sets the sprite again
 * through method_18140.
 */
package bond.thematic.api.registries.particle.sprite;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)

public class CryParticle extends class_4003 {
    private final class_4002 spriteProvider;
    /**
     * Instance initializers run after super(...) returns and before the constructor body, so this
     * captures field_17867 as the superclass left it, before method_3087(1.0f) runs.
     */
    private final float startScale = field_17867;

    CryParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider){
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        field_28786 = 1.0f;
        this.spriteProvider = spriteProvider;
        method_3087(1.0f);
        field_3862 = false;
        method_18142(spriteProvider);
        field_3847 = 10;
    }

    @Override
    public int method_3068(float tint) {
        // Ignores the tint argument and returns 240 on every frame.
        return 240;
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Runs after super.method_3070(), so it sees the counter already advanced for this tick,
        // and the scale below uses that same count.
        method_18142(spriteProvider);
        // Grows by 0.25 of its start size per tick through age 7, reaching 0.5 + 7 * 0.25 = 2.25
        // times it, then holds that size until it is removed at 10.
        if(field_3866 <= 7)
        field_17867 = startScale * (0.5f + (field_3866 * 0.25f));
    }

    @Environment(EnvType.CLIENT)
    public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
        @Override
        public CryParticle method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            CryParticle particle = new CryParticle(world, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
            particle.method_3083(0.6F);
            particle.method_18140(spriteProvider);
            return particle;
        }
    }
}
