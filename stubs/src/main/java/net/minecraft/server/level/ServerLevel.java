// Stand-in for Minecraft's ServerLevel: particles sent are kept for a caller to read.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<ParticleOptions> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        // Only the type is recorded and count returned, unlike Minecraft, which sends the
        // particles to players.
        particles.add(type);
        return count;
    }
}
