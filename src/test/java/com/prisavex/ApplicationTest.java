/*
 * Boots the whole application through its main method on a random port, with a listener that
 * stores the ready context in a static field for the test to use and close. It then checks the
 * startup output, the bound port, the repository and RestTemplate beans, and the table count of
 * the live schema. Finally it stores a user and reads it back through JPA.
 */
package com.prisavex;

import static org.assertj.core.api.Assertions.assertThat;

import com.prisavex.model.UserModel;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.repository.CrudRepository;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

@ExtendWith(OutputCaptureExtension.class)
class ApplicationTest {

    /**
     * Static because Spring creates Started itself from the class name given on the command line,
     * so the listener has no other way to reach the test.
     */
    private static ConfigurableApplicationContext started;

    /**
     * Hands the context that Application.main starts to the test, which closes it.
     */
    public static class Started implements ApplicationListener<ApplicationReadyEvent> {
        @Override
        public void onApplicationEvent(ApplicationReadyEvent event) {
            started = event.getApplicationContext();
        }
    }

    @Test
    void mainStartsTheWebServerOnTheFullSchemaWithTheAccessorsAndTheRestTemplate(CapturedOutput output) {
        // Port 0 asks the server for any free port, and context.listener.classes registers Started
        // by its class name.
        Application.main(new String[] {"--server.port=0", "--context.listener.classes=" + Started.class.getName()});
        // Try-with-resources closes the context when the test ends, which stops the server and
        // frees its port for later test classes.
        try (ConfigurableApplicationContext context = started) {
            assertThat(output.getOut()).startsWith("Application Starting!").contains("Started Application");
            assertThat(((WebServerApplicationContext) context).getWebServer().getPort()).isPositive();
            // Adding or removing a repository interface changes this expected count of nine.
            assertThat(context.getBeansOfType(CrudRepository.class)).hasSize(9);
            assertThat(context.getBean(RestTemplate.class)).isNotNull();
            // Counts the tables in the connection's current schema, so adding or dropping a mapped
            // table changes the expected 41.
            assertThat(context.getBean(JdbcTemplate.class).queryForObject(
                    "select count(*) from information_schema.tables where table_schema = current_schema()", Integer.class))
                    .isEqualTo(41);

            // The user is persisted and committed through one EntityManager and then found through
            // a second, new one, so the name is read from the database rather than from the first
            // manager's cache.
            UserModel user = new UserModel();
            user.setFirstName("Grace");
            EntityManagerFactory entityManagerFactory = context.getBean(EntityManagerFactory.class);
            EntityManager entityManager = entityManagerFactory.createEntityManager();
            entityManager.getTransaction().begin();
            entityManager.persist(user);
            entityManager.getTransaction().commit();
            entityManager.close();
            assertThat(entityManagerFactory.createEntityManager().find(UserModel.class, user.getPk()).getFirstName()).isEqualTo("Grace");
        }
    }
}
