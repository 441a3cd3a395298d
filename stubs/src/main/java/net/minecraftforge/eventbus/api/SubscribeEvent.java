package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;
// Stand-in for Forge's @SubscribeEvent.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {}
