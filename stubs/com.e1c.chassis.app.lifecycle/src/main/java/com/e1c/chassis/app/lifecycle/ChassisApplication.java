// Stand-in for the chassis host.
package com.e1c.chassis.app.lifecycle;

import com.e1c.chassis.app.config.spring.api.IConfigurationMapper;
import com.e1c.chassis.app.config.spring.api.IConfigurationReader;
import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.Deactivate;

import java.lang.annotation.Annotation;
import java.util.HashMap;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.io.support.SpringFactoriesLoader;
import org.springframework.util.ReflectionUtils;

public final class ChassisApplication {
  public static ConfigurableApplicationContext run(Class<?> source, String... args) {
    var application = new SpringApplication(source);
    application.addInitializers(context -> {
      for (var mapper : SpringFactoriesLoader.loadFactories(IConfigurationMapper.class, null)) {
        for (var configuration : mapper.map(new IConfigurationReader() {})) {
          var properties = new MapPropertySource(
              configuration.name(), new HashMap<>(configuration.properties()));
          properties.getSource().replaceAll((name, value) ->
              mapper.additivity().join(context.getEnvironment().getProperty(name), value));
          context.getEnvironment().getPropertySources().addFirst(properties);
        }
      }
    });
    var context = application.run(args);
    call(context, Activate.class);
    context.addApplicationListener((ContextClosedEvent event) -> call(context, Deactivate.class));
    return context;
  }

  private static void call(ConfigurableApplicationContext context,
      Class<? extends Annotation> type) {
    for (Object bean : context.getBeansOfType(Object.class, false, false).values()) {
      ReflectionUtils.doWithMethods(bean.getClass(), method -> {
        method.setAccessible(true);
        ReflectionUtils.invokeMethod(method, bean);
      }, method -> method.isAnnotationPresent(type));
    }
  }
}
