/*
 * Builds one space graph with a sub-space, leasing option, seating component, amenity link,
 * resource, timing and FAQ. A single save of the space must store all of it. The test then checks
 * the provider, amenity and seating finders and reloads the space in a transaction to walk its
 * collections. It deletes the space by id, checks that every owned row is gone while the provider
 * and amenity remain, and finally removes the shared seating. A JSON test checks that amenities
 * link back to their space or sub-space.
 */
package com.prisavex.repository.dbaccessor;

import static org.assertj.core.api.Assertions.assertThat;

import com.prisavex.Catalogue;
import com.prisavex.enums.DayEnum;
import com.prisavex.enums.LeasingDurationTypeEnum;
import com.prisavex.enums.SeatingComponentUnitEnum;
import com.prisavex.model.AmenityModel;
import com.prisavex.model.BaseModel;
import com.prisavex.model.FAQModel;
import com.prisavex.model.LeasingOptionModel;
import com.prisavex.model.SeatingComponentModel;
import com.prisavex.model.SeatingModel;
import com.prisavex.model.SpaceAmenityModel;
import com.prisavex.model.SpaceModel;
import com.prisavex.model.SpaceResourceModel;
import com.prisavex.model.SubSpaceModel;
import com.prisavex.model.TimingsModel;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class SpaceCatalogueTest {

    @Autowired
    private SpaceModelDBAccessor spaceModelDBAccessor;
    @Autowired
    private SpaceProviderModelDBAccessor spaceProviderModelDBAccessor;
    @Autowired
    private AmenityModelDBAccessor amenityModelDBAccessor;
    @Autowired
    private SeatingModelDBAccessor seatingModelDBAccessor;
    @Autowired
    private TransactionTemplate transactionTemplate;
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private ObjectMapper objectMapper;

    @Test
    void savesASpaceWithAllItOwnsInOneSaveAndDeletesItByIdKeepingItsProvider() {
        // The run-unique name keeps the provider and city finders below from matching rows left by
        // earlier runs.
        String name = "Hub " + Catalogue.nextId();
        // Starts from the catalogue's sub-space chain and hangs the rest of the space's graph on
        // that space.
        SubSpaceModel subSpace = Catalogue.subSpace(name);
        SpaceModel space = subSpace.getSpace();
        LeasingOptionModel leasingOption = new LeasingOptionModel();
        leasingOption.setLeasingDurationType(LeasingDurationTypeEnum.MONTH);
        leasingOption.setSubSpace(subSpace);
        // findBySeatingComponentUnit returns an Optional, so when it runs there must be at most
        // one SEAT seating.
        SeatingModel seating = Catalogue.seating(SeatingComponentUnitEnum.SEAT);
        SeatingComponentModel seatingComponent = new SeatingComponentModel();
        seatingComponent.setPricePerUnit(250.0);
        seatingComponent.setSeating(seating);
        seatingComponent.setLeasingOption(leasingOption);
        AmenityModel amenity = new AmenityModel();
        // A fresh id and a run-unique name mean that findByName matches only this amenity.
        amenity.setAmenityId(Catalogue.nextId());
        amenity.setName("Wi-Fi " + name);
        amenity.setIcon(Catalogue.resource("https://cdn.example/wifi.png"));
        SpaceAmenityModel spaceAmenity = new SpaceAmenityModel();
        spaceAmenity.setAmenity(amenity);
        spaceAmenity.setSpace(space);
        SpaceResourceModel spaceResource = new SpaceResourceModel();
        spaceResource.setResource(Catalogue.resource("https://cdn.example/cover.png"));
        spaceResource.setSpace(space);
        TimingsModel timing = new TimingsModel();
        timing.setDay(DayEnum.MONDAY);
        timing.setSpace(space);
        FAQModel faq = new FAQModel();
        faq.setQuestion("Parking?");
        faq.setSpace(space);

        // Nothing else is saved separately, so this single save has to store every object built
        // above.
        spaceModelDBAccessor.save(space);

        assertThat(spaceProviderModelDBAccessor.findByName(space.getSpaceProvider().getName())).isPresent();
        assertThat(amenityModelDBAccessor.findByName(amenity.getName())).get().isEqualTo(amenity);
        assertThat(seatingModelDBAccessor.findBySeatingComponentUnit(SeatingComponentUnitEnum.SEAT)).get().isEqualTo(seating);
        // The found space's lazy collections are read inside a transaction so they can load.
        transactionTemplate.executeWithoutResult(status -> {
            SpaceModel found = spaceModelDBAccessor.findBySpaceId(space.getSpaceId()).orElseThrow();
            assertThat(found.getSpaceLocation().getCity().getName()).isEqualTo("City " + name);
            // Walks from the space through the sub-space, leasing option and seating component to
            // the seating; each get(0) relies on the single child made in this run.
            assertThat(found.getSubSpaces().get(0).getLeasingOptions().get(0).getSeatingComponents().get(0).getSeating())
                    .isEqualTo(seating);
            assertThat(found.getSpaceAmenities().get(0).getAmenity().getIcon().getUrl()).isEqualTo("https://cdn.example/wifi.png");
            assertThat(found.getSpaceResources()).containsExactly(spaceResource);
            assertThat(found.getTimings()).containsExactly(timing);
            assertThat(found.getFaqs()).containsExactly(faq);
        });

        // The derived delete needs a transaction of its own.
        transactionTemplate.executeWithoutResult(status -> spaceModelDBAccessor.deleteBySpaceId(space.getSpaceId()));
        assertThat(spaceModelDBAccessor.findBySpaceId(space.getSpaceId())).isEmpty();
        // A new transaction brings a fresh persistence context, so each find goes to the database
        // instead of returning an object already held.
        transactionTemplate.executeWithoutResult(status -> {
            // Covers every layer the space owns; each object is checked by its own class and key.
            for (BaseModel owned : List.of(space.getSpaceLocation(), subSpace, leasingOption, seatingComponent, spaceAmenity,
                    spaceResource, timing, faq)) {
                // EntityManager.find returns null for a missing row rather than throwing.
                assertThat(entityManager.find(owned.getClass(), owned.getPk())).isNull();
            }
        });
        // The provider and the amenity are only referenced by the space, so they must survive its
        // delete.
        assertThat(spaceProviderModelDBAccessor.findBySpaceProviderId(space.getSpaceProvider().getSpaceProviderId())).isPresent();
        assertThat(amenityModelDBAccessor.findByAmenityId(amenity.getAmenityId())).isPresent();
        // The seating is shared, not owned: it outlives the space, and goes here so that the unit stays unique.
        seatingModelDBAccessor.delete(seating);
        assertThat(seatingModelDBAccessor.findBySeatingComponentUnit(SeatingComponentUnitEnum.SEAT)).isEmpty();
    }

    @Test
    void readsASpaceFromJsonLinkingEachAmenityBackToItsSpaceOrSubSpace() throws Exception {
        // The JSON contains no back-links; the space and the sub-space each carry one amenity.
        SpaceModel space = objectMapper.readValue("{\"name\":\"Hub\",\"spaceAmenities\":[{\"description\":\"Wi-Fi\"}],"
                + "\"subSpaces\":[{\"spaceAmenities\":[{\"description\":\"Lockers\"}]}]}", SpaceModel.class);
        // isSameAs requires the amenity to point at the very space object Jackson built.
        assertThat(space.getSpaceAmenities()).singleElement().extracting(SpaceAmenityModel::getSpace).isSameAs(space);
        SubSpaceModel subSpace = space.getSubSpaces().get(0);
        // An amenity listed under a sub-space links back through getSubSpace, not getSpace.
        assertThat(subSpace.getSpaceAmenities()).singleElement().extracting(SpaceAmenityModel::getSubSpace).isSameAs(subSpace);
    }
}
