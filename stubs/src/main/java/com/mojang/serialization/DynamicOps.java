package com.mojang.serialization;

// Stand-in for DataFixerUpper's DynamicOps.
public interface DynamicOps<T> {}
