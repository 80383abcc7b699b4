/*
 * The settings screen: a button for each setting shows its value and changes it when clicked. A
 * boolean toggles; a number steps up and wraps from its top back to its bottom. Done saves the
 * config file and closes the screen.
 */
package com.evterex.voxelplayer;

import java.io.IOException;

import unnamed.avs;
import unnamed.axr;

public class VoxelPlayerGUI extends axr
{
    private static final int DONE_ID = 100;
    /**
     * The first four settings are booleans; the others are numbers with the bottom, top and step
     * of the same index in numberRanges, and the first two of them are whole numbers.
     */
    private static final String[] settings = { "hideNames", "showDistance", "colorNamesByRank", "displayBubbles",
        "nameVisibilityRange", "bubbleLife", "nameScale", "bubbleScale", "myX", "myY", "myZ" };
    private static final float[][] numberRanges = { { 16, 256, 16 }, { 1, 20, 1 }, { 0.5f, 2, 0.25f }, { 0.5f, 2, 0.25f },
        { -1, 1, 0.25f }, { -1, 1, 0.25f }, { -1, 1, 0.25f } };

    private final VoxelPlayerConfig config;

    public VoxelPlayerGUI(VoxelPlayerConfig config)
    {
        this.config = config;
    }

    @Override
    public void A()
    {
        for (int id = 0; id < settings.length; id++)
        {
            i.add(new avs(id, g / 2 - 155 + id % 2 * 160, 20 + id / 2 * 24, buttonText(id)));
        }
        i.add(new avs(DONE_ID, g / 2 - 100, h - 28, "Done"));
    }

    private String buttonText(int id)
    {
        return settings[id] + ": " + config.getProperty(settings[id]);
    }

    @Override
    public void a(avs button)
    {
        if (button.f == DONE_ID)
        {
            try
            {
                config.save();
            }
            catch (IOException ex)
            {
                // The settings stay in use for this session even when the file cannot be written.
            }
            f.a(null);
            return;
        }

        String key = settings[button.f];
        if (button.f < 4)
        {
            config.setProperty(key, !config.getBoolProperty(key));
        }
        else
        {
            float[] range = numberRanges[button.f - 4];
            float value = config.getFloatProperty(key) + range[2];
            if (value > range[1])
            {
                value = range[0];
            }
            config.setProperty(key, button.f < 6 ? (Object) (int) value : value);
        }
        button.e = buttonText(button.f);
    }
}
