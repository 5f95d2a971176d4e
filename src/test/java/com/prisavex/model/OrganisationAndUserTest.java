/*
 * Builds two linked graphs in memory. The first runs from an organisation through its work
 * profile, access group and contract chain down to a booking; the second is a user with a profile,
 * a contact and a role, tied to the same work profile. Only the organisation and the user are
 * persisted, in one transaction. A second transaction reloads from the organisation and walks each
 * relation in both directions, comparing what it finds with the original objects. A separate test
 * checks that reading JSON links each booking back to its option.
 */
package com.prisavex.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.prisavex.Catalogue;
import com.prisavex.enums.BookingStatusEnum;
import com.prisavex.enums.ContactTypeEnum;
import com.prisavex.enums.SeatingComponentUnitEnum;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * No accessor exists for these entities, so they go through JPA's EntityManager.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class OrganisationAndUserTest {

    /**
     * Spring injects a shared EntityManager that joins the surrounding transaction, so the two
     * TransactionTemplate blocks below work in separate persistence contexts.
     */
    @Autowired
    private EntityManager entityManager;
    @Autowired
    private TransactionTemplate transactionTemplate;
    @Autowired
    private ObjectMapper objectMapper;

    @Test
    void persistsAnOrganisationDownToItsBookingsAndAUserWithItsProfilesAndRolesLinkedBothWays() {
        // The name is unique per run, and the usernames and the catalogue chain are built from it,
        // so a rerun against the same database finds only its own rows.
        String name = "Org " + Catalogue.nextId();
        OrganisationModel organisation = new OrganisationModel();
        organisation.setName(name);
        WorkProfileModel workProfile = new WorkProfileModel();
        workProfile.setUsername("ada@" + name);
        workProfile.setOrganisation(organisation);
        AccessGroupModel accessGroup = new AccessGroupModel();
        accessGroup.setOrganisation(organisation);
        // Only the work profile's side of this link is set here, yet the reloaded access group is
        // later expected to list the work profile.
        workProfile.setAccessGroups(List.of(accessGroup));

        ContractModel contract = new ContractModel();
        contract.setOrganisation(organisation);
        SubContractModel subContract = new SubContractModel();
        subContract.setContract(contract);
        // Brings an unsaved provider, city, state, space and sub-space chain that no call below
        // persists directly.
        SubSpaceModel subSpace = Catalogue.subSpace(name);
        ContractedSubSpaceModel contractedSubSpace = new ContractedSubSpaceModel();
        contractedSubSpace.setSubSpace(subSpace);
        contractedSubSpace.setSubContract(subContract);
        ContractedLeasingOptionModel contractedLeasingOption = new ContractedLeasingOptionModel();
        contractedLeasingOption.setContractedSubSpace(contractedSubSpace);
        ContractedSeatingComponentModel contractedSeatingComponent = new ContractedSeatingComponentModel();
        contractedSeatingComponent.setSeating(Catalogue.seating(SeatingComponentUnitEnum.DESK));
        contractedSeatingComponent.setContractedLeasingOption(contractedLeasingOption);
        // The same access group is attached to the seating component and to the booking option,
        // and the reload expects it to list both.
        contractedSeatingComponent.setAccessGroups(List.of(accessGroup));
        QuantityModel quantity = new QuantityModel();
        quantity.setNumberOfPassesEach(4);
        BookingOptionModel bookingOption = new BookingOptionModel();
        bookingOption.setQuantity(quantity);
        bookingOption.setAccessGroups(List.of(accessGroup));
        BookingModel booking = new BookingModel();
        booking.setBookingStatus(BookingStatusEnum.CREATED);
        booking.setWorkProfile(workProfile);
        booking.setContractedSeatingComponent(contractedSeatingComponent);
        // The booking ties three branches together: the work profile, the contracted seating
        // component and the booking option.
        booking.setBookingOption(bookingOption);

        UserModel user = new UserModel();
        user.setFirstName("Ada");
        UserProfileModel userProfile = new UserProfileModel();
        userProfile.setUsername("ada@" + name);
        user.setUserProfile(userProfile);
        userProfile.setUser(user);
        ContactModel contact = new ContactModel();
        contact.setContactType(ContactTypeEnum.MOBILE_NUMBER);
        contact.setValue("+91 98450 00000");
        // The contact is set only on the profile and is never added to a list or persisted, yet
        // the reload expects it in the profile's contact list.
        contact.setUserProfile(userProfile);
        user.setWorkProfile(workProfile);
        workProfile.setUser(user);
        RoleModel role = new RoleModel();
        role.setName("member");
        user.setRoles(List.of(role));

        // Only the two roots are persisted. Every other object above must reach the database
        // through the links set on it, so if a link failed to save, one of the lookups below would
        // come back empty or fail.
        transactionTemplate.executeWithoutResult(status -> {
            entityManager.persist(organisation);
            entityManager.persist(user);
        });

        // A new transaction means a new persistence context, so find loads rows from the database,
        // and the lazy collections can be read inside this block.
        transactionTemplate.executeWithoutResult(status -> {
            // An unloaded proxy of the row equals the entity.
            assertThat(organisation).isEqualTo(entityManager.getReference(OrganisationModel.class, organisation.getPk()));
            // Each get(0) below relies on every list holding just the one child made in this run,
            // since each parent was created new here.
            OrganisationModel foundOrganisation = entityManager.find(OrganisationModel.class, organisation.getPk());
            WorkProfileModel foundWorkProfile = foundOrganisation.getWorkProfiles().get(0);
            // The found objects are new instances, so these equality checks depend on the models'
            // equals matching objects that stand for the same row.
            assertThat(foundWorkProfile).isEqualTo(workProfile);
            assertThat(foundWorkProfile.getOrganisation()).isEqualTo(organisation);
            AccessGroupModel foundAccessGroup = foundOrganisation.getAccessGroups().get(0);
            assertThat(foundAccessGroup).isEqualTo(accessGroup);
            // Both sides of the link between work profiles and access groups are read, although
            // only workProfile.setAccessGroups was called above.
            assertThat(foundWorkProfile.getAccessGroups()).containsExactly(accessGroup);
            assertThat(foundAccessGroup.getWorkProfiles()).containsExactly(workProfile);

            ContractModel foundContract = foundOrganisation.getContracts().get(0);
            assertThat(foundContract.getOrganisation()).isEqualTo(organisation);
            SubContractModel foundSubContract = foundContract.getSubContracts().get(0);
            assertThat(foundSubContract.getContract()).isEqualTo(contract);
            ContractedSubSpaceModel foundContractedSubSpace = foundSubContract.getContractedSubSpaces().get(0);
            assertThat(foundContractedSubSpace.getSubContract()).isEqualTo(subContract);
            assertThat(foundContractedSubSpace.getSubSpace()).isEqualTo(subSpace);
            ContractedLeasingOptionModel foundContractedLeasingOption = foundContractedSubSpace.getContractedLeasingOptions().get(0);
            assertThat(foundContractedLeasingOption.getContractedSubSpace()).isEqualTo(contractedSubSpace);
            ContractedSeatingComponentModel foundContractedSeatingComponent =
                    foundContractedLeasingOption.getContractedSeatingComponents().get(0);
            assertThat(foundContractedSeatingComponent.getContractedLeasingOption()).isEqualTo(contractedLeasingOption);
            // The seating component's access groups are checked from both ends, just as for the
            // work profile.
            assertThat(foundContractedSeatingComponent.getAccessGroups()).containsExactly(accessGroup);
            assertThat(foundAccessGroup.getContractedSeatingComponents()).containsExactly(contractedSeatingComponent);

            BookingModel foundBooking = foundContractedSeatingComponent.getBookings().get(0);
            assertThat(foundBooking.getContractedSeatingComponent()).isEqualTo(contractedSeatingComponent);
            assertThat(foundBooking.getWorkProfile()).isEqualTo(workProfile);
            // The work profile's bookings list is read from the database, since only
            // booking.setWorkProfile was called above.
            assertThat(foundWorkProfile.getBookings()).containsExactly(booking);
            BookingOptionModel foundBookingOption = foundBooking.getBookingOption();
            assertThat(foundBookingOption).isEqualTo(bookingOption);
            assertThat(foundBookingOption.getBookings()).containsExactly(booking);
            assertThat(foundBookingOption.getAccessGroups()).containsExactly(accessGroup);
            assertThat(foundAccessGroup.getBookingOptions()).containsExactly(bookingOption);
            // The quantity is reached only through the booking option, and its inverse list must
            // hold that option.
            assertThat(foundBookingOption.getQuantity()).isEqualTo(quantity);
            assertThat(foundBookingOption.getQuantity().getBookingOptions()).containsExactly(bookingOption);

            // Reaching the user from the organisation side, through the work profile, shows the
            // two persisted roots ended up in one connected graph.
            UserModel foundUser = foundWorkProfile.getUser();
            assertThat(foundUser).isEqualTo(user);
            assertThat(foundUser.getWorkProfile()).isEqualTo(workProfile);
            UserProfileModel foundUserProfile = foundUser.getUserProfile();
            assertThat(foundUserProfile).isEqualTo(userProfile);
            assertThat(foundUserProfile.getUser()).isEqualTo(user);
            assertThat(foundUserProfile.getContactList()).containsExactly(contact);
            assertThat(foundUserProfile.getContactList().get(0).getUserProfile()).isEqualTo(userProfile);
            // The role's users list is the inverse side, and it is checked after the reload even
            // though only user.setRoles was called.
            assertThat(foundUser.getRoles()).containsExactly(role);
            assertThat(foundUser.getRoles().get(0).getUsers()).containsExactly(user);
        });
    }

    @Test
    void readsABookingOptionFromJsonLinkingEachBookingBack() throws Exception {
        // The JSON has no ids and no back-references, so deserialisation itself must set each
        // booking's bookingOption.
        BookingOptionModel bookingOption = objectMapper.readValue("{\"bookings\":[{\"bookingStatus\":\"CREATED\"}]}", BookingOptionModel.class);
        // isSameAs requires the very object Jackson created, not an equal copy.
        assertThat(bookingOption.getBookings()).singleElement().extracting(BookingModel::getBookingOption).isSameAs(bookingOption);
    }
}
