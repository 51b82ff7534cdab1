// The story page's script. It talks to the app through the bridge "callToAnAndroidFunction" and
// offers the app updateOverlayHeight, addIconToExternalLinks and pollJS.
(function () {
  var bridge = window.callToAnAndroidFunction;
  function call(name) {
    if (bridge && bridge[name]) return bridge[name].apply(bridge, Array.prototype.slice.call(arguments, 1));
  }
  function all(selector, root) { return Array.prototype.slice.call((root || document).querySelectorAll(selector)); }
  function top(el) { return String(Math.round(el.getBoundingClientRect().top + window.pageYOffset)); }
  var storyId = document.body.getAttribute('data-story-id');

  // Positions (CSS pixels from the page top) of the overlay slots and the marked elements.
  function reportPositions() {
    all('.overlay-slot, #storyTitle, #commentsIframe, .story-image').forEach(function (el) {
      call('onPositionChanged', el.id, top(el));
    });
  }

  // The app sets an overlay's height (CSS pixels); a hidden overlay is ready once its slot has room.
  window.updateOverlayHeight = function (id, height, invisible) {
    var slot = document.getElementById(id);
    if (!slot) return;
    slot.style.height = height + 'px';
    if (invisible) call('onSlotReady', id);
    reportPositions();
  };

  // Embedded frames load once the page is there (the app calls this when the page is loaded).
  window.loadOEmbeds = function () {
    all('iframe[data-src]').forEach(function (frame) {
      frame.src = frame.getAttribute('data-src');
      frame.removeAttribute('data-src');
      frame.addEventListener('load', reportPositions);
    });
  };

  window.addIconToExternalLinks = function () {
    var host = call('getTenantHost') || '';
    all('a[href^="http"]').forEach(function (a) {
      if (!host || a.hostname.slice(-host.length) !== host) a.classList.add('external');
    });
  };

  // Polls: a container with a vote button; its poll id is the story id.
  function pollBoxes() {
    return all('.container').filter(function (box) { return box.querySelector('.element-button') && box.querySelector('.list'); });
  }
  window.pollJS = {
    showPollResult: function (pollId, answerId, count, participantsTitle, answers) {
      var votes = JSON.parse(answers || '{}');
      pollBoxes().forEach(function (box) {
        if (box.getAttribute('data-poll-id') !== pollId) return;
        all('.list li', box).forEach(function (li) {
          var id = li.getAttribute('data-answer-id');
          var percent = count ? Math.round((votes[id] || 0) * 100 / count) : 0;
          var result = li.querySelector('.result') || li.appendChild(document.createElement('span'));
          result.className = 'result';
          result.textContent = percent + '%';
          if (id === answerId) li.classList.add('selected');
        });
        var participants = all('.article-paragraph, .htmltext', box).pop();
        if (participants) participants.textContent = participantsTitle.replace(/%(\d\$)?[ds]/, count);
        if (answerId !== '-1') box.classList.add('voted');
      });
      reportPositions();
    },
    onUserLoginStatusChanged: function (loggedIn) {
      document.body.setAttribute('data-logged-in', String(loggedIn));
      pollBoxes().forEach(function (box) { box.classList.toggle('login-required', !loggedIn); });
    }
  };

  pollBoxes().forEach(function (box) {
    box.setAttribute('data-poll-id', storyId);
    all('.list li', box).forEach(function (li) {
      li.addEventListener('click', function () {
        all('.list li', box).forEach(function (other) { other.classList.remove('selected'); });
        li.classList.add('selected');
      });
    });
    box.querySelector('.element-button').addEventListener('click', function () {
      if (!call('isUserLoggedIn')) { call('onLogin'); return; }
      var selected = box.querySelector('.list li.selected');
      if (selected) call('onPollAction', storyId, selected.getAttribute('data-answer-id'));
    });
  });
  window.pollJS.onUserLoginStatusChanged(document.body.getAttribute('data-logged-in') === 'true');

  all('.story-image').forEach(function (figure) {
    figure.addEventListener('click', function () { call('tapOnStoryImage', figure.getAttribute('data-image-id')); });
  });
  all('.tag').forEach(function (tag) {
    tag.addEventListener('click', function () { call('openTagElement', tag.getAttribute('data-name'), tag.getAttribute('data-feed')); });
  });
  all('.comments-button').forEach(function (button) {
    button.addEventListener('click', function () { call('openCommentsScreen', button.getAttribute('data-url')); });
  });
  all('.reader-feedback-link').forEach(function (link) {
    link.addEventListener('click', function () {
      var title = document.getElementById('storyTitle');
      call('openReaderFeedback', title ? title.textContent : document.title, link.getAttribute('data-url'));
    });
  });

  function onLoaded() {
    var text = (document.getElementById('story') || document.body).textContent.trim();
    call('onArticleLengthComputed', text ? text.split(/\s+/).length : 0);
    call('onHtmlLoaded');
    // The web view is as tall as the page, so every overlay slot is in view once the page is laid out.
    all('.overlay-slot').forEach(function (slot) { call('onScrolledIntoView', slot.id, top(slot)); });
    reportPositions();
  }
  all('img').forEach(function (img) { img.addEventListener('load', reportPositions); });
  window.addEventListener('resize', reportPositions);
  if (document.readyState === 'complete') onLoaded(); else window.addEventListener('load', onLoaded);
})();
