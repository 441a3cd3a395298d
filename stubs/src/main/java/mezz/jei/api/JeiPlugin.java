package mezz.jei.api;

import java.lang.annotation.*;
// Stand-in for JEI's plugin annotation.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JeiPlugin {}
