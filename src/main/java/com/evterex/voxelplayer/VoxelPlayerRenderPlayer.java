/*
 * Renders players scaled by their VoxelPlayerScalePayload, with a name label above the head and,
 * for a VoxelPlayerEntityOtherPlayerMP, its chat bubbles above the label.
 */
package com.evterex.voxelplayer;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.bhj;
import unnamed.qx;

public class VoxelPlayerRenderPlayer extends bhj
{
    /**
     * Height of the label above the feet of an unscaled player, and of each line above the last.
     */
    private static final double labelHeight = 2.3D;
    private static final double lineHeight = 0.25D;
    /**
     * Font units become world units through this factor times the setting's size: a nameScale of 2
     * gives 0.05 on each axis.
     */
    private static final float textScale = 0.025f;

    @Override
    public void a(qx player, double x, double y, double z, float yaw, float partialTicks)
    {
        VoxelPlayerScalePayload scale = LiteModVoxelPlayer.GetScaleForPlayer(player);
        // The push and pop keep the body scale to the model alone, so the text drawn below is not
        // stretched; the label follows the body height through textY instead.
        GL11.glPushMatrix();
        GL11.glScalef(scale.getWidhtScale(), scale.getHeightScale(), scale.getDepthScale());
        super.a(player, x, y, z, yaw, partialTicks);
        GL11.glPopMatrix();

        // For example, with y 0 and a height scale of 2 the label sits at 4.6, and the lines drawn
        // after it sit higher still.
        double textY = y + labelHeight * scale.getHeightScale();
        float distance = player.d(Minecraft.x().g);
        if (!LiteModVoxelPlayer.hideNameActive && distance <= LiteModVoxelPlayer.renderNameDistance)
        {
            // The (int) cast truncates, so a distance of 5.9 shows as "(5m)".
            String label = LiteModVoxelPlayer.showDistance ? player.bQ + " (" + (int) distance + "m)" : player.bQ;
            Object rankColour = LiteModVoxelPlayer.playerRankColourMap.get(player.bQ);
            // The rank colour is used only when rank colouring is on and the map has an entry for
            // this name; otherwise the label is white.
            int colour = LiteModVoxelPlayer.colorNamesByRank && rankColour != null ? (Integer) rankColour : 0xFFFFFF;
            renderText(label, colour, x, textY, z, LiteModVoxelPlayer.nameScale);
            textY += lineHeight * LiteModVoxelPlayer.nameScale;
        }

        // Bubbles need both the local setting and the server's flag, and only players of that
        // class carry chat lines.
        if (LiteModVoxelPlayer.displayBubbles && LiteModVoxelPlayer.serverShowBubbles && player instanceof VoxelPlayerEntityOtherPlayerMP)
        {
            for (Object chat : ((VoxelPlayerEntityOtherPlayerMP) player).chatMessages)
            {
                // Each line rises by lineHeight times the bubble scale; when the label is hidden,
                // the first bubble takes the label's place.
                renderText((String) chat, 0xFFFFFF, x, textY, z, LiteModVoxelPlayer.bubbleScale);
                textY += lineHeight * LiteModVoxelPlayer.bubbleScale;
            }
        }
    }

    private void renderText(String text, int colour, double x, double y, double z, float size)
    {
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        // The negative Y factor mirrors the text vertically.
        GL11.glScalef(textScale * size, -textScale * size, textScale * size);
        c.a(text, 0, 0, colour);
        GL11.glPopMatrix();
    }
}
