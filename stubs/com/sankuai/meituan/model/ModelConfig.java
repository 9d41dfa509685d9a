// Stand-in for the host's model configuration.
package com.sankuai.meituan.model;

public final class ModelConfig {
    public static String defaultChannel = "local";

    private ModelConfig() {
    }
}
